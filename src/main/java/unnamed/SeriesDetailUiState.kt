/*
 * Holds the state of a series detail screen as an immutable value updated through copy. Every
 * field has a default, so an empty constructor gives a non-loading state with no series, season,
 * error or availability check.
 */
package unnamed

import flix.gratis.data.models.Season
import flix.gratis.data.models.SeriesInfo

data class SeriesDetailUiState(
    val isLoading: Boolean = false,
    val seriesInfo: SeriesInfo? = null,
    val selectedSeason: Season? = null,
    val downloadingEpisodes: Set<String> = emptySet(),
    val downloadedEpisodes: Set<String> = emptySet(),
    val isPremium: Boolean = false,
    val error: String? = null,
    val reportSuccess: String? = null,
    val reportError: String? = null,
    val checkedEpisodeId: String? = null,
    val isEpisodeAvailable: Boolean? = null,
    val isCheckingAvailability: Boolean = false,
)
