package unnamed;

import androidx.compose.runtime.MutableState;
import android.app.Activity;

import flix.gratis.data.models.Top10Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class whose mode picks the behavior. Modes 0 to 4 fill a lazy list with one
 * section of the home state. Modes 7 and default fill it from the search state. Modes 5 and 6
 * navigate to a detail screen for a Top10Item. The two constructors differ only in parameter
 * order. The state is read each time invoke runs, so the list reflects the state at that moment.
 */
public final class SectionListLambda implements Function1 {
    public final int mode;
    public final Activity $activity;
    public final AnalyticsTracker $viewModel;
    public final MutableState $this_with;

    public SectionListLambda(MutableState stateHolder, Activity activity, AnalyticsTracker analyticsTracker,
                             int i) {
        this.mode = i;
        this.$this_with = stateHolder;
        this.$activity = activity;
        this.$viewModel = analyticsTracker;
    }

    public SectionListLambda(Activity activity, AnalyticsTracker analyticsTracker, MutableState stateHolder,
                             int i) {
        this.mode = i;
        this.$activity = activity;
        this.$viewModel = analyticsTracker;
        this.$this_with = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Any mode outside 0 to 7 falls to the default case and shows the primary search items.
        switch (this.mode) {
            case 0:
                ItemListScope scope = (ItemListScope) arg;
                scope.getClass();
                // Modes 0 to 4 need the state to hold a HomeUiState, and modes 7 and default need
                // a SearchUiState; anything else throws ClassCastException.
                List list = ((HomeUiState) this.$this_with.getValue()).movies;
                // The item count is the list size, keys come from the section's key function and
                // each row is drawn by MediaItemContent with a number of its own for each section;
                // an empty list adds no items.
                scope.items(list.size(), null, new ItemsFactory(list, 10, HomeItemKeys.movieKey), new BrushHolder(-632812321,
                        new MediaItemContent(list, this.$activity, this.$this_with, this.$viewModel, 2), true));
                return Unit.INSTANCE;
            case 1:
                ItemListScope scope2 = (ItemListScope) arg;
                scope2.getClass();
                // Same layout as mode 0, but uses the series list with its own key function and
                // content number 3.
                List list2 = ((HomeUiState) this.$this_with.getValue()).series;
                scope2.items(list2.size(), null, new ItemsFactory(list2, 11, HomeItemKeys.seriesKey), new BrushHolder(-632812321,
                        new MediaItemContent(list2, this.$activity, this.$this_with, this.$viewModel, 3), true));
                return Unit.INSTANCE;
            case 2:
                ItemListScope scope3 = (ItemListScope) arg;
                scope3.getClass();
                // Recently viewed series, with content number 0.
                List list3 = ((HomeUiState) this.$this_with.getValue()).recentSeries;
                scope3.items(list3.size(), null, new ItemsFactory(list3, 7, HomeItemKeys.recentSeriesKey), new BrushHolder(-632812321,
                        new MediaItemContent(list3, this.$activity, this.$this_with, this.$viewModel, 0), true));
                return Unit.INSTANCE;
            case 3:
                ItemListScope scope4 = (ItemListScope) arg;
                scope4.getClass();
                // Series with new episodes, with content number 1.
                List list4 = ((HomeUiState) this.$this_with.getValue()).newEpisodesSeries;
                scope4.items(list4.size(), null, new ItemsFactory(list4, 8, HomeItemKeys.newEpisodesKey), new BrushHolder(-632812321,
                        new MediaItemContent(list4, this.$activity, this.$this_with, this.$viewModel, 1), true));
                return Unit.INSTANCE;
            case 4:
                ItemListScope scope5 = (ItemListScope) arg;
                scope5.getClass();
                // Recent movies, with content number 4.
                List list5 = ((HomeUiState) this.$this_with.getValue()).recentMovies;
                scope5.items(list5.size(), null, new ItemsFactory(list5, 12, HomeItemKeys.recentMoviesKey), new BrushHolder(-632812321,
                        new MediaItemContent(list5, this.$activity, this.$this_with, this.$viewModel, 4), true));
                return Unit.INSTANCE;
            case 5:
                Top10Item top10Item = (Top10Item) arg;
                top10Item.getClass();
                // The route is built from the item id, for example id 42 gives "movie_detail/42".
                ComposeUiUtils.navigate(this.$activity, this.$viewModel, this.$this_with,
                        "movie_detail/" + top10Item.getId());
                return Unit.INSTANCE;
            case 6:
                Top10Item top10Item2 = (Top10Item) arg;
                top10Item2.getClass();
                // The series route is built by NavRoutes.seriesDetail rather than by joining
                // strings here.
                ComposeUiUtils.navigate(this.$activity, this.$viewModel, this.$this_with, NavRoutes.seriesDetail(top10Item2.getId()));
                return Unit.INSTANCE;
            case 7:
                ItemListScope scope6 = (ItemListScope) arg;
                scope6.getClass();
                List list6 = ((SearchUiState) this.$this_with.getValue()).secondaryItems;
                // Search lists use LazyItems instead of ItemsFactory; secondary items get content
                // number 6.
                scope6.items(list6.size(), null, new LazyItems(list6, 1, ItemKeyOf.secondaryKey), new BrushHolder(-632812321,
                        new MediaItemContent(list6, this.$activity, this.$this_with, this.$viewModel, 6), true));
                return Unit.INSTANCE;
            default:
                ItemListScope scope7 = (ItemListScope) arg;
                scope7.getClass();
                List list7 = ((SearchUiState) this.$this_with.getValue()).primaryItems;
                // Primary search items get content number 5.
                scope7.items(list7.size(), null, new LazyItems(list7, 0, ItemKeyOf.primaryKey), new BrushHolder(-632812321,
                        new MediaItemContent(list7, this.$activity, this.$this_with, this.$viewModel, 5), true));
                return Unit.INSTANCE;
        }
    }
}
