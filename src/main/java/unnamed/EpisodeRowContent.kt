/*
 * Builds one episode row from an index by looking up the episode and reading the downloaded and
 * downloading id sets from the view model's current ui state. The premium flag comes from
 * downloadState instead. Those values and four callbacks go to EpisodeItem. Each callback passes
 * the captured activity, navigator, launcher or state holders on to reportEpisode, playEpisode,
 * reportEpisodeOnly or toggleWatchlist.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import flix.gratis.data.models.Episode
import flix.gratis.data.models.SeriesInfo

class EpisodeRowContent(
    private val episodes: List<Episode>,
    private val seriesInfo: SeriesInfo,
    private val viewModel: EpisodeReportViewModel,
    private val activity: Activity,
    private val navigator: AnalyticsTracker,
    private val context: Context,
    private val playerLauncher: ActivityLauncherBridge,
    private val downloadState: MutableState<SeriesDetailUiState>,
    private val playbackState: MutableState<SeriesDetailUiState>,
    private val watchlistState: MutableState<SeriesDetailUiState>,
    private val seasonState: MutableState<SeriesDetailUiState>,
    private val sortState: MutableState<SeriesDetailUiState>
) {
    @Composable
    operator fun ContentScope.invoke(index: Int) {
        // The index must be below episodes.size, or the list lookup throws
        // IndexOutOfBoundsException.
        val episode = episodes[index]

        val seriesName = seriesInfo.name

        // Calculate states directly from StateFlow - always up to date
        val downloadedEpisodes = viewModel.uiState.value.downloadedEpisodes
        // The row counts as downloading only if the episode id is in this set.
        val downloadingEpisodes = viewModel.uiState.value.downloadingEpisodes
        val isPremium = downloadState.value.isPremium

        EpisodeItem(
            episode = episode,
            seriesName = seriesName,
            isDownloaded = downloadedEpisodes.contains(episode.id),
            isDownloading = downloadingEpisodes.contains(episode.id),
            isPremium = isPremium,
            onReport = { reportEpisode(activity, navigator, episode, seriesInfo) },
            onClick = { playEpisode(context, viewModel, episode, playerLauncher, playbackState) },
            onReportOnly = { reportEpisodeOnly(navigator) },
            onToggleWatchlist = { toggleWatchlist(episode, downloadState, watchlistState, seasonState, sortState) }

        )
    }


}
