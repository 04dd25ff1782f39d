/*
 * Holds a film's detail screen in one MutableStateFlow. load must succeed first: it stores movieId
 * and movieInfo, and toggleFavorite and startDownload return early without them. Favourite and
 * download flags are read from their stores each time they change and are never tracked here.
 * Report results use their own two fields, kept apart from error, and clearReportMessages resets
 * them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.CreateOfflineReportRequest
import flix.gratis.data.models.MovieInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A film's detail screen. */
data class MovieDetailsUiState(
    val isLoading: Boolean = false,
    val movieInfo: MovieInfo? = null,
    val error: String? = null,
    val isFavorite: Boolean = false,
    val isDownloading: Boolean = false,
    val isDownloaded: Boolean = false,
    val movieId: Int? = null,
    val reportSuccess: String? = null,
    val reportError: String? = null,
    val isAvailable: Boolean? = null,
    val isCheckingAvailability: Boolean = false
)

/**
 * Both aliases let detail-screen callers use their own names for this state and view model.
 */
typealias MovieDetailUiState = MovieDetailsUiState
typealias MovieDetailViewModel = ReportViewModel

/** Film detail: the film's info, favourite, download and reporting a problem with it. */
class ReportViewModel(
    val apiRepository: ApiRepository,
    val downloadTracker: DownloadTracker,
    val repository: AuthRepository,
    val favoritesRepository: FavoritesRepository
) : ViewModel() {
    val uiState = MutableStateFlow(MovieDetailsUiState())

    fun load(movieId: Int) {
        viewModelScope.launch {
            // movieId is stored before the fetch, so reportProblem works even if loading fails.
            uiState.update { it.copy(isLoading = true, error = null, movieId = movieId) }
            apiRepository.fetchSeasonList(movieId).onSuccess { info ->
                uiState.update {
                    // The favourite and download flags are read once, when the info arrives.
                    it.copy(
                        isLoading = false,
                        movieInfo = info,
                        isFavorite = favoritesRepository.isFavorite(movieId, "movie"),
                        isDownloading = downloadTracker.isDownloading(movieId, "movie"),
                        isDownloaded = downloadTracker.hasCompleted(movieId, "movie")
                    )
                }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao carregar filme", e)) }
            }
        }
    }

    fun toggleFavorite() {
        val id = uiState.value.movieId ?: return
        val info = uiState.value.movieInfo ?: return
        // An empty poster falls back to cover.
        favoritesRepository.toggleFavorite(id, "movie", info.name, info.poster.ifEmpty { info.cover })
        // Reads the flag back from the store instead of negating it, so the screen shows what the
        // store holds.
        uiState.update { it.copy(isFavorite = favoritesRepository.isFavorite(id, "movie")) }
    }

    fun startDownload() {
        val id = uiState.value.movieId ?: return
        val info = uiState.value.movieInfo ?: return
        viewModelScope.launch {
            // The stream's url is what gets queued; isDownloading is set only after enqueue, and a
            // failure goes to error, not to the report fields.
            apiRepository.postFavorite(id, null).onSuccess { stream ->
                downloadTracker.enqueue(stream.url, id, info.name, "movie", null, info.poster, null, null)
                uiState.update { it.copy(isDownloading = true) }
            }.onFailure { e ->
                uiState.update { it.copy(error = ErrorMessages.toUserErrorMessage("Erro ao iniciar download", e)) }
            }
        }
    }

    fun reportProblem(reason: String, details: String) {
        val id = uiState.value.movieId ?: return
        // Without loaded info the report still goes out, with an empty name.
        val name = uiState.value.movieInfo?.name ?: ""
        viewModelScope.launch {
            // Success and error are set as a pair, so at most one report message shows.
            repository.createOfflineReport(CreateOfflineReportRequest("movie", id, name, reason, details))
                .onSuccess { uiState.update { it.copy(reportSuccess = "Problema reportado com sucesso!", reportError = null) } }
                .onFailure { e -> uiState.update { it.copy(reportSuccess = null, reportError = ErrorMessages.toUserErrorMessage("Erro ao enviar report", e)) } }
        }
    }

    fun clearReportMessages() = uiState.update { it.copy(reportSuccess = null, reportError = null) }
}
