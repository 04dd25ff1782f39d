/*
 * Emits one content section with Jetpack Compose, chosen by index. The section is one of these:
 * titled sections for recently added or popular movies and series and for new episodes, rows of
 * the weekly top 10 movies or series, or a trending heading over a list. Each invoke receives a
 * scope, the Composer and its change flags, and skips when the composer allows it. Otherwise it
 * builds its callback once through the composer's remembered slot and rebuilds it only when the
 * activity, the state or the tracker changes. The state's value is read as HomeUiState for the row
 * lists.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SeriesSectionContent implements Function3 {
    /**
     * Picks the section in invoke; 0 to 7 each have their own branch, and every other value falls
     * to the trending-series branch.
     */
    public final int index;
    /**
     * Passed to every callback, and read as HomeUiState in the two top-10 branches to get the list
     * to show.
     */
    public final MutableState viewModel;
    public final Activity activity;
    /**
     * Handed unchanged to each callback and wrapper lambda built in invoke.
     */
    public final AnalyticsTracker onItemClick;

    /**
     * Takes the state first, while the constructor at the end takes the activity first. Both set
     * the same four fields, so either order builds the same object.
     */
    public SeriesSectionContent(MutableState viewModel, Activity activity, AnalyticsTracker onItemClick, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.activity = activity;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        // Only the two trending branches use this, as the base of the modifier passed to
        // Spacer.spacer.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Compared by identity with rememberedValue to detect a slot that has never been filled.
        EmptyMarker emptyMarker = EmptyValue.INSTANCE;
        AnalyticsTracker analyticsTracker = this.onItemClick;
        Activity activity = this.activity;
        MutableState mutableBooleanState = this.viewModel;
        // Index to section: 0 recently added series, 1 new episodes, 2 top-10 movies, 3 popular
        // movies, 4 top-10 series, 5 popular series, 6 recently added movies, 7 trending movies,
        // default trending series.
        switch (i) {
            case 0:
                ContentScope ContentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass() throws NullPointerException for a null scope, so a null scope fails
                // here before anything is emitted.
                ContentScope.getClass();
                // Nothing changed and the composer may skip: leave this group as it is
                if ((intValue & 0x11) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Uses | instead of || so that all three changed checks run on every pass,
                    // even when the first already reports a change.
                    boolean changed = composerImpl.changedInstance(activity) | composerImpl.changed(mutableBooleanState) | composerImpl.changedInstance(analyticsTracker);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A callback built on an earlier pass is reused while activity, state and
                    // tracker are unchanged, so SectionWithTitle keeps getting the same instance.
                    // A change or an empty slot builds and stores a new one.
                    if (changed || rememberedValue == emptyMarker) {
                        // Variant numbers for each titled section: recent series use RetryAction 5
                        // with wrapper 0, new episodes 3 with 4, popular movies 1 with 2, popular
                        // series 0 with 1, and recent movies 2 with 3.
                        rememberedValue = new RetryAction(activity, analyticsTracker, mutableBooleanState, 5);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The remembered RetryAction goes in as the Function0 argument. The wrapper,
                    // passed through rememberComposableLambda with an int key that differs for
                    // each section, is the content.
                    ComposeUiUtils.SectionWithTitle("🆕 Séries Adicionadas Recentemente", (Function0) rememberedValue, ComposeUiUtils.rememberComposableLambda(-2109331293, new ComposableWrapperLambda(mutableBooleanState, activity, analyticsTracker, 0), composerImpl), composerImpl, 390);
                }
                return Unit.INSTANCE;
            case 1:
                ContentScope ContentScope2 = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                ContentScope2.getClass();
                // Same skip test as the first branch.
                if ((intValue2 & 0x11) == 16 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    boolean changed2 = composerImpl2.changedInstance(activity) | composerImpl2.changed(mutableBooleanState) | composerImpl2.changedInstance(analyticsTracker);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new RetryAction(activity, analyticsTracker, mutableBooleanState, 3);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    // Same pattern as the first titled section, with the new-episodes title and
                    // variants 3 and 4.
                    ComposeUiUtils.SectionWithTitle("🎬 Novos Episódios", (Function0) rememberedValue2, ComposeUiUtils.rememberComposableLambda(-1208263358, new ComposableWrapperLambda(mutableBooleanState, activity, analyticsTracker, 4), composerImpl2), composerImpl2, 390);
                }
                return Unit.INSTANCE;
            case 2:
                ContentScope ContentScope3 = (ContentScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ContentScope3.getClass();
                if ((intValue3 & 0x11) == 16 && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    // Read from the state's current value each time this branch runs, so an empty
                    // or changed list is passed on as it is.
                    List list = ((HomeUiState) mutableBooleanState.getValue()).top10Movies;
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    boolean changed3 = composerImpl3.changedInstance(activity) | composerImpl3.changed(mutableBooleanState) | composerImpl3.changedInstance(analyticsTracker);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        // SectionListLambda variant 5 here, and 6 for series, is the Function1
                        // passed to MediaRow; this constructor takes activity, tracker and state
                        // in that order.
                        rememberedValue3 = new SectionListLambda(activity, analyticsTracker, mutableBooleanState, 5);
                        // Stored so that the next pass finds it through rememberedValue.
                        composerImpl3.updateRememberedValue(rememberedValue3);
                    }
                    ComposeUiUtils.MediaRow("🔥 Top 10 Filmes da Semana", list, (Function1) rememberedValue3, composerImpl3, 6);
                }
                return Unit.INSTANCE;
            case 3:
                ContentScope ContentScope4 = (ContentScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                ContentScope4.getClass();
                if ((intValue4 & 0x11) == 16 && ((ComposerImpl) composer4).getSkipping()) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    boolean changed4 = composerImpl4.changedInstance(activity) | composerImpl4.changed(mutableBooleanState) | composerImpl4.changedInstance(analyticsTracker);
                    Object rememberedValue4 = composerImpl4.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new RetryAction(activity, analyticsTracker, mutableBooleanState, 1);
                        composerImpl4.updateRememberedValue(rememberedValue4);
                    }
                    // Popular movies: same pattern, with RetryAction 1 and wrapper 2.
                    ComposeUiUtils.SectionWithTitle("🎬 Filmes Populares", (Function0) rememberedValue4, ComposeUiUtils.rememberComposableLambda(-1418635737, new ComposableWrapperLambda(mutableBooleanState, activity, analyticsTracker, 2), composerImpl4), composerImpl4, 390);
                }
                return Unit.INSTANCE;
            case 4:
                ContentScope ContentScope5 = (ContentScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                ContentScope5.getClass();
                if ((intValue5 & 0x11) == 16 && ((ComposerImpl) composer5).getSkipping()) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                } else {
                    // Same as the movies row, but reads top10Series and uses SectionListLambda
                    // variant 6.
                    List list2 = ((HomeUiState) mutableBooleanState.getValue()).top10Series;
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    boolean changed5 = composerImpl5.changedInstance(activity) | composerImpl5.changed(mutableBooleanState) | composerImpl5.changedInstance(analyticsTracker);
                    Object rememberedValue5 = composerImpl5.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new SectionListLambda(activity, analyticsTracker, mutableBooleanState, 6);
                        composerImpl5.updateRememberedValue(rememberedValue5);
                    }
                    ComposeUiUtils.MediaRow("🔥 Top 10 Séries da Semana", list2, (Function1) rememberedValue5, composerImpl5, 6);
                }
                return Unit.INSTANCE;
            case 5:
                ContentScope ContentScope6 = (ContentScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                ContentScope6.getClass();
                if ((intValue6 & 0x11) == 16 && ((ComposerImpl) composer6).getSkipping()) {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    boolean changed6 = composerImpl6.changedInstance(activity) | composerImpl6.changed(mutableBooleanState) | composerImpl6.changedInstance(analyticsTracker);
                    Object rememberedValue6 = composerImpl6.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new RetryAction(activity, analyticsTracker, mutableBooleanState, 0);
                        composerImpl6.updateRememberedValue(rememberedValue6);
                    }
                    // Popular series: same pattern, with RetryAction 0 and wrapper 1.
                    ComposeUiUtils.SectionWithTitle("📺 Séries Populares", (Function0) rememberedValue6, ComposeUiUtils.rememberComposableLambda(383500133, new ComposableWrapperLambda(mutableBooleanState, activity, analyticsTracker, 1), composerImpl6), composerImpl6, 390);
                }
                return Unit.INSTANCE;
            case 6:
                ContentScope ContentScope7 = (ContentScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                ContentScope7.getClass();
                if ((intValue7 & 0x11) == 16 && ((ComposerImpl) composer7).getSkipping()) {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                    boolean changed7 = composerImpl7.changedInstance(activity) | composerImpl7.changed(mutableBooleanState) | composerImpl7.changedInstance(analyticsTracker);
                    Object rememberedValue7 = composerImpl7.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyMarker) {
                        rememberedValue7 = new RetryAction(activity, analyticsTracker, mutableBooleanState, 2);
                        composerImpl7.updateRememberedValue(rememberedValue7);
                    }
                    // Recently added movies: same pattern, with RetryAction 2 and wrapper 3.
                    ComposeUiUtils.SectionWithTitle("🆕 Filmes Adicionados Recentemente", (Function0) rememberedValue7, ComposeUiUtils.rememberComposableLambda(1284568068, new ComposableWrapperLambda(mutableBooleanState, activity, analyticsTracker, 3), composerImpl7), composerImpl7, 390);
                }
                return Unit.INSTANCE;
            case 7:
                ContentScope ContentScope8 = (ContentScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                ContentScope8.getClass();
                if ((intValue8 & 0x11) == 16 && ((ComposerImpl) composer8).getSkipping()) {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                } else {
                    // The trending branches emit their own heading instead of calling
                    // SectionWithTitle: bold text in Colors.ACCENT sized from packInt(18), then a
                    // spacer, then the list.
                    long j = Colors.ACCENT;
                    FontWeight BOLD = FontWeight.BOLD;
                    ComposeStyles.StyledText("🔥 Filmes em Alta", null, j, CommonUtils2.packInt(18), BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer8, 200070, 0, 131026);
                    Spacer.spacer((Composer) composer8, androidx.compose.foundation.layout.d.e(companion, 12.0F));
                    // Spacing of 12 between items, with true and Setter.DEFAULT passed unchanged
                    // to ItemSpacing.
                    ItemSpacing itemSpacing = new ItemSpacing(12.0F, true, Setter.DEFAULT);
                    ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                    // The checks run in a different order here than in the other branches; with |
                    // the combined result is the same.
                    boolean changed8 = composerImpl8.changed(mutableBooleanState) | composerImpl8.changedInstance(activity) | composerImpl8.changedInstance(analyticsTracker);
                    Object rememberedValue8 = composerImpl8.rememberedValue();
                    if (changed8 || rememberedValue8 == emptyMarker) {
                        // Takes state, activity and tracker in that order, unlike the
                        // SectionListLambda calls in the rows; variant 8 here and 7 for series.
                        rememberedValue8 = new SectionListLambda(mutableBooleanState, activity, analyticsTracker, 8);
                        composerImpl8.updateRememberedValue(rememberedValue8);
                    }
                    // Only the spacing and the remembered Function1 are given; every other
                    // argument is null or false.
                    ChannelFactory.build(null, null, null, itemSpacing, null, null, false, (Function1) rememberedValue8, (Composer) composer8, 24576, 239);
                }
                return Unit.INSTANCE;
            default:
                ContentScope ContentScope9 = (ContentScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                ContentScope9.getClass();
                if ((intValue9 & 0x11) == 16 && ((ComposerImpl) composer9).getSkipping()) {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                } else {
                    // Same as the trending-movies branch, with the series title and
                    // SectionListLambda variant 7.
                    long j2 = Colors.ACCENT;
                    FontWeight BOLD2 = FontWeight.BOLD;
                    ComposeStyles.StyledText("📺 Séries em Alta", null, j2, CommonUtils2.packInt(18), BOLD2, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer9, 200070, 0, 131026);
                    Spacer.spacer((Composer) composer9, androidx.compose.foundation.layout.d.e(companion, 12.0F));
                    ItemSpacing itemSpacing2 = new ItemSpacing(12.0F, true, Setter.DEFAULT);
                    ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                    boolean changed9 = composerImpl9.changed(mutableBooleanState) | composerImpl9.changedInstance(activity) | composerImpl9.changedInstance(analyticsTracker);
                    Object rememberedValue9 = composerImpl9.rememberedValue();
                    if (changed9 || rememberedValue9 == emptyMarker) {
                        rememberedValue9 = new SectionListLambda(mutableBooleanState, activity, analyticsTracker, 7);
                        composerImpl9.updateRememberedValue(rememberedValue9);
                    }
                    ChannelFactory.build(null, null, null, itemSpacing2, null, null, false, (Function1) rememberedValue9, (Composer) composer9, 24576, 239);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Overload that takes the activity first; it sets the same fields as the first constructor.
     */
    public SeriesSectionContent(Activity activity, MutableState viewModel, AnalyticsTracker onItemClick, int index) {
        this.index = index;
        this.activity = activity;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
    }
}
