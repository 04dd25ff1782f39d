/*
 * Draws one of two items, set by the constructor. Kind 0 shows a results line built from count and
 * the query of the HomeUiState held in a MutableState. Kind 1 shows
 * TicketComposables.LoadingIndicator with a cached IndexedItemAction for the handler and count.
 * Each variant skips drawing and calls P() when the flags masked with 17 equal 16 and C() returns
 * true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchResultsLambda implements Function3 {
    public final int kind;
    /**
     * Holds a MutableState for kind 0 and an ItemHandler for kind 1; invoke casts it back
     * according to kind.
     */
    public final Object originalClass;
    public final int count;

    public SearchResultsLambda(int count, MutableState obj) {
        this.kind = 0;
        this.originalClass = obj;
        this.count = count;
    }

    public SearchResultsLambda(ItemHandler obj, int count) {
        this.kind = 1;
        this.originalClass = obj;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        ComposerImpl composerImpl;
        int iIntValue = ((Integer) obj3).intValue();
        int count = this.count;
        switch (this.kind) {
            case 0: {
                MutableState uiState = (MutableState) this.originalClass;
                // Example: flags of 16 give 16 & 17 = 16, so drawing depends on C(); flags of 17
                // or 0 always draw.
                if ((iIntValue & 17) != 16 || !((ComposerImpl) composer).C()) {
                    // The plural "s" is added only when count > 1, so 0 or 1 gives "resultado" and
                    // 3 with query x gives 3 resultados para "x".
                    String message = count + " resultado" + (count > 1 ? "s" : "") + " para \"" + ((HomeUiState) uiState.getValue()).query + "\"";
                    long surf = Colors.secondaryText;
                    long textTokens = CommonUtils2.packInt(13);
                    ComposeStyles.StyledText(
                            message,
                            androidx.compose.foundation.layout.a.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                            surf,
                            textTokens,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3504,
                            0,
                            131056);
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            }
            default: {
                ItemHandler handler = (ItemHandler) this.originalClass;
                if ((iIntValue & 17) != 16 || !((ComposerImpl) composer).C()) {
                    composerImpl = (ComposerImpl) composer;
                    // h on the handler and d on count are combined with non-short-circuit |, so
                    // both run; when either is true or L returns EmptyValue.EMPTY, a new
                    // IndexedItemAction is built and stored with e0.
                    boolean changed = composerImpl.h(handler) | composerImpl.d(count);
                    Object remembered = composerImpl.L();
                    EmptyMarker empty = EmptyValue.EMPTY;
                    if (changed || remembered == empty) {
                        remembered = new IndexedItemAction(handler, count);
                        composerImpl.e0(remembered);
                    }
                    TicketComposables.LoadingIndicator((Function1) remembered, composerImpl, 0);
                    break;
                }
                ((ComposerImpl) composer).P();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
