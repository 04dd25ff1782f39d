/*
 * Builds the home screen state in one MutableStateFlow of HomeUiState. refresh runs at
 * construction and takes the catalogue from ContentLoadState when it is loaded; otherwise it
 * fetches it. At the same time it fetches the session config and both Top 10 lists. buildRows then
 * fills the catalogue rows and the banner before the remaining fields are set.
 * refreshWatchProgress copies the continue-watching lists from WatchProgressManager and can also
 * be called on its own. Every change goes through uiState.update, so each step copies the previous
 * state and sets only its own fields.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import flix.gratis.data.watchprogress.WatchProgressManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home screen: the catalogue rows (from the splash preload, else loaded here), the banner,
 * the Top 10, continue watching, the notices and ad config, and the availability check before
 * playing.
 */
class ContinueWatchingViewModel(
    val apiRepository: ApiRepository,
    val authRepository: AuthRepository,
    val contentState: ContentLoadState,
    val watchProgress: WatchProgressManager,
    val favoritesRepository: FavoritesRepository
) : ViewModel() {
    /**
     * The positional arguments are the state shown before the first refresh finishes; refresh
     * overwrites the fields it names.
     */
    val uiState = MutableStateFlow(
        HomeUiState(
            true, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            null, emptyList(), null, null, false, emptyList(), emptyList(), false, true, null, null, false, false
        )
    )

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            // This is read once per refresh. If the preload finished, the three catalogue
            // deferreds complete at once with the cached lists, so the API is not asked for
            // channels, movies or series.
            val cached = contentState.loaded.value
            val channels = async { if (cached) Result.success(contentState.channels.value) else apiRepository.fetchChannels() }
            val movies = async { if (cached) Result.success(contentState.movies.value) else apiRepository.fetchMovies() }
            val series = async { if (cached) Result.success(contentState.series.value) else apiRepository.fetchSeries() }
            // The six deferreds run in parallel in viewModelScope. Each yields a Result, so a
            // failed request becomes an empty list or null below instead of throwing.
            val config = async { apiRepository.fetchSessionInfo() }
            val topMovies = async { apiRepository.getTopTenMovies() }
            val topSeries = async { apiRepository.getTopTenShows() }
            val isPaidUser = authRepository.hasVipToken()
            // The rows are built once the three catalogue results arrive, before the Top 10 and
            // config are read, so they reach the state while the loading flag is still set.
            buildRows(channels.await().getOrDefault(emptyList()), movies.await().getOrDefault(emptyList()), series.await().getOrDefault(emptyList()))
            val appConfig = config.await().getOrNull()
            val notice = appConfig?.appNotice
            // The error text appears only when both config and channels failed. For example, with
            // cached channels and a failing config there is no error, because a cached channel
            // result is always a success. Each notice shows only when its active flag is true; a
            // missing notice gives false.
            uiState.update {
                it.copy(
                    isLoading = false,
                    top10Movies = topMovies.await().getOrDefault(emptyList()),
                    top10Series = topSeries.await().getOrDefault(emptyList()),
                    admobConfig = appConfig?.admob,
                    applovinConfig = appConfig?.applovin,
                    isPaidUser = isPaidUser,
                    criticalNotice = notice?.critical,
                    popupNotice = notice?.popup,
                    showCriticalNotice = notice?.critical?.active == true,
                    showPopupNotice = notice?.popup?.active == true,
                    error = if (config.await().isFailure && channels.await().isFailure) "Erro ao carregar conteúdo" else null
                )
            }
            // This runs after the main update, so the continue-watching rows are filled even when
            // every fetch failed.
            refreshWatchProgress()
        }
    }

    /** Rows of at most 15: best rated, newest added, series with new episodes, and the banner. */
    private fun buildRows(channels: List<Channel>, movies: List<Movie>, series: List<Series>) {
        // Recent series are sorted by lastModified as strings, with null treated as "" and
        // therefore last in descending order. The ids of these 15 are excluded from
        // newEpisodesSeries, so a series never appears in both rows.
        val recentSeries = series.sortedByDescending { it.lastModified ?: "" }.take(15)
        val recentIds = recentSeries.map { it.id }.toSet()
        // The banner pool is titles rated above 7 with a poster: 7.0 is left out and 7.1 is taken.
        // With an empty pool the first movie is used even without a poster; with no movies at all
        // the banner is null.
        val pool = movies.filter { it.rating > 7f && it.poster.isNotEmpty() }.map { FeaturedItem(it.id, it.name, it.poster, "movie") } +
            series.filter { it.rating > 7f && it.poster.isNotEmpty() }.map { FeaturedItem(it.id, it.name, it.poster, "series") }
        val featured = pool.randomOrNull() ?: movies.firstOrNull()?.let { FeaturedItem(it.id, it.name, it.poster, "movie") }
        uiState.update {
            it.copy(
                channels = channels,
                movies = movies.sortedByDescending { m -> m.rating }.take(15),
                series = series.sortedByDescending { s -> s.rating }.take(15),
                recentMovies = movies.sortedByDescending { m -> m.added ?: "" }.take(15),
                recentSeries = recentSeries,
                newEpisodesSeries = series.filter { s -> s.lastModified != null && s.id !in recentIds }
                    .sortedByDescending { s -> s.lastModified }.take(15),
                featuredItem = featured
            )
        }
    }

    /**
     * Replaces only the two continue-watching lists and leaves the rest of the state as it was.
     */
    fun refreshWatchProgress() {
        uiState.update {
            it.copy(
                continueWatchingMovies = watchProgress.getContinueWatchingMovies(),
                continueWatchingSeries = watchProgress.getContinueWatchingSeries()
            )
        }
    }

    /** Whether the title can be played now; there is no server check for it, so it always can. */
    suspend fun refreshSession(id: Int, type: String): Boolean {
        // The two updates come back to back, so a collector may see only the second one. The id
        // and type arguments are never read.
        uiState.update { it.copy(isCheckingAvailability = true) }
        uiState.update { it.copy(isCheckingAvailability = false, isContentAvailable = true) }
        return true
    }
}
