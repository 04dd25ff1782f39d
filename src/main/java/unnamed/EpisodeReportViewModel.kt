/*
 * Keeps one SeriesDetailUiState flow that every action changes through update, an atomic
 * read-modify-write, so coroutines finishing at once don't drop each other's fields. load fetches
 * the series, works out which episode downloads have finished and reads the VIP flag.
 * startDownload and reportEpisode both need seriesInfo from an earlier successful load and do
 * nothing before it. startDownload asks the repository for the episode's stream, hands it to
 * DownloadTracker and records the episode id as downloading. Report results go to reportSuccess
 * and reportError, kept apart from the load error, and clearReportMessages resets them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.CreateOfflineReportRequest
import flix.gratis.data.models.Episode
import flix.gratis.data.models.Season
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Series detail: the series with its seasons and episodes, downloads and episode reports. */
class EpisodeReportViewModel(
    val repository: ApiRepository,
    val downloadTracker: DownloadTracker,
    val authRepository: AuthRepository,
    val favoritesRepository: FavoritesRepository
) : ViewModel() {
    val uiState = MutableStateFlow(SeriesDetailUiState())
    /**
     * This is another name for the same flow, not a second one, so a write through either is seen
     * by both.
     */
    val _state: MutableStateFlow<SeriesDetailUiState>
        get() = uiState

    fun load(seriesId: Int) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            // Episodes count as downloaded only for COMPLETED entries in category "episode". Their
            // ids are kept as strings.
            repository.fetchMovieDetails(seriesId).onSuccess { info ->
                val downloaded = downloadTracker.downloads.value
                    .filter { it.category == "episode" && it.status == DownloadStatus.COMPLETED }
                    .map { it.mediaId.toString() }.toSet()
                uiState.update {
                    it.copy(
                        isLoading = false,
                        seriesInfo = info,
                        // Coming back keeps the season that was selected.
                        selectedSeason = info.seasons.firstOrNull { s -> s.seasonNumber == it.selectedSeason?.seasonNumber } ?: info.seasons.firstOrNull(),
                        downloadedEpisodes = downloaded,
                        isPremium = authRepository.hasVipToken()
                    )
                }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao carregar série", e)) }
            }
        }
    }

    fun selectSeason(season: Season) = uiState.update { it.copy(selectedSeason = season) }

    /** The episodes of the selected season. */
    fun episodesOfSelectedSeason(): List<Episode> {
        val state = uiState.value
        val season = state.selectedSeason ?: return emptyList()
        // Episodes are keyed by season number as a string, so season 2 reads the list under "2"; a
        // missing key gives an empty list.
        return state.seriesInfo?.episodes?.get(season.seasonNumber.toString()) ?: emptyList()
    }

    fun startDownload(episode: Episode) {
        val series = uiState.value.seriesInfo ?: return
        viewModelScope.launch {
            repository.postRating(episode.id, null).onSuccess { stream ->
                val artwork = episode.info?.movieImage ?: series.poster
                // The download is enqueued under category "episode", the same value load filters
                // on to find finished episodes.
                downloadTracker.enqueue(stream.url, episode.id, episode.title, "episode", series.name, artwork, episode.season, episode.episodeNum)
                // Only the in-progress set changes here. An episode joins downloadedEpisodes on a
                // later load, once its tracked status is COMPLETED.
                uiState.update { it.copy(downloadingEpisodes = it.downloadingEpisodes + episode.id.toString()) }
            }.onFailure { e ->
                uiState.update { it.copy(error = ErrorMessages.toUserErrorMessage("Erro ao baixar episódio", e)) }
            }
        }
    }

    fun reportEpisode(episode: Episode, reason: String, note: String) {
        val series = uiState.value.seriesInfo ?: return
        viewModelScope.launch {
            // A blank title falls back to the episode number, so episode 3 is reported as
            // "Episódio 3".
            val request = CreateOfflineReportRequest(
                contentType = "episode",
                contentId = episode.id,
                contentName = episode.title.ifEmpty { "Episódio ${episode.episodeNum}" },
                reportType = reason,
                description = note,
                seriesName = series.name,
                seasonNumber = episode.season,
                episodeNumber = episode.episodeNum
            )
            authRepository.createOfflineReport(request)
                .onSuccess { uiState.update { it.copy(reportSuccess = "Problema reportado com sucesso!", reportError = null) } }
                .onFailure { e -> uiState.update { it.copy(reportSuccess = null, reportError = ErrorMessages.toUserErrorMessage("Erro ao enviar report", e)) } }
        }
    }

    fun clearReportMessages() = uiState.update { it.copy(reportSuccess = null, reportError = null) }
}
