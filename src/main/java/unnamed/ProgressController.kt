/*
 * A ViewModel holds the home screen state in a MutableStateFlow and exposes it read-only through
 * state. Construction launches two loading coroutines. refreshUiState turns full movie, series and
 * channel lists into trimmed rows plus a random banner and writes them atomically. The other
 * methods change only the availability flags or the continue-watching lists, so fields each writer
 * leaves alone are kept.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import flix.gratis.data.watchprogress.WatchProgressManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

class ProgressController(
    @JvmField val appServices: AppServices,
    @JvmField val catalogRepository: CatalogRepository,
    @JvmField val userPreferencesManager: UserPreferencesManager,
    @JvmField val watchProgressManager: WatchProgressManager,
    @JvmField val networkMonitor: NetworkMonitor
) : ViewModel() {

    /**
     * The initial state has loading set to true, every list empty and nullable fields null; the
     * arguments are positional, so their order must follow the HomeUiState constructor.
     */
    @JvmField val uiState = MutableStateFlow(
        HomeUiState(
            true,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            emptyList(),
            null,
            null,
            false,
            emptyList(),
            emptyList(),
            false,
            true,
            null,
            null,
            false,
            false,
        ),
    )
    @JvmField val state: StateFlow<HomeUiState> = uiState.asStateFlow()
    init {
        // The two launches differ only in their last argument and run concurrently in
        // viewModelScope, which cancels them when the ViewModel is cleared.
        viewModelScope.launch(block = LoadCoroutine(this, null, 0))
        viewModelScope.launch(block = LoadCoroutine(this, null, 1))
    }

    companion object {
        @JvmStatic
        fun refreshUiState(
            state: ProgressController,
            channels: List<Any>,
            movies: List<Movie>,
            series: List<Series>
        ) {
            // Each row sorts with its own comparator and keeps at most 15 items.
            val trending = movies
                .sortedWith(SortComparator(17))
                .take(15)
            val trendingSeries = series
                .sortedWith(SortComparator(18))
                .take(15)
            val recentMovies = movies
                .sortedWith(SortComparator(19))
                .take(15)
            val recentSeries = series
                .sortedWith(SortComparator(20))
                .take(15)
                val recentSet = recentSeries
                .map { it.id }
                .toSet()
                // Series without lastModified, or already shown in the recent row, are left out;
                // for example, a series whose id is in recentSet never appears here.
                val newEpisodesSeries = series
                .filter { s -> s.lastModified != null && !recentSet.contains(s.id) }
                .sortedWith(SortComparator(21))
                .take(15)
            // The rating must be strictly above 7, so a rating of exactly 7 is excluded, and
            // entries with an empty poster are skipped.
            val topRatedMovies = movies
                .filter { m -> m.rating > 7f && m.poster.isNotEmpty() }
            val topRatedSeries = series
                .filter { s -> s.rating > 7f && s.poster.isNotEmpty() }
            val pool = ArrayList<FeaturedItem>()
            for (movieElement in topRatedMovies) {
                    pool.add(FeaturedItem(movieElement.id, movieElement.name, movieElement.poster, "movie"))
            }
            for (seriesElement in topRatedSeries) {
                    pool.add(FeaturedItem(seriesElement.id, seriesElement.name, seriesElement.poster, "series"))
            }
            // A random pick comes from the combined pool; if the pool is empty the first movie is
            // used, and with no movies the banner is null.
            val featuredItem = pool.randomOrNull(Random) ?: movies.firstOrNull()?.let {
                FeaturedItem(
                    it.id, it.name, it.poster, "movie"
                )
            }
            val mutStateFlow = state.uiState
            // The compare-and-set loop retries on contention, so a concurrent update is not
            // overwritten and fields left out of copy keep their latest values.
            do {
                val currState = mutStateFlow.value
                val nextState = currState.copy(
                    isLoading = false,
                    channels = channels,
                    movies = trending,
                    series = trendingSeries,
                    recentMovies = recentMovies,
                    recentSeries = recentSeries,
                    newEpisodesSeries = newEpisodesSeries,
                    banner = featuredItem,
                )
            } while (!mutStateFlow.compareAndSet(currState, nextState))
            return
        }
    }

    suspend fun refreshSession(
        sessionId: Int,
        auth: String
    ): Boolean {
        // The checking flag is raised before the result is stored and lowered together with it.
        uiState.update { it.copy(isCheckingAvailability = true) }
        // the availability check always reports true
        val available = true
        uiState.update { it.copy(isCheckingAvailability = false, isAvailable = available) }
        return available
    }

    fun refreshWatchProgress() {
        // update may run the lambda more than once under contention, which calls both manager
        // getters again.
        uiState.update { state ->
            state.copy(
                continueWatchingMovies = watchProgressManager.getContinueWatchingMovies(),
                continueWatchingSeries = watchProgressManager.getContinueWatchingSeries()
            )
        }
    }
}
