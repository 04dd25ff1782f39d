/*
 * Holds one immutable snapshot of what the home screen shows: loading and availability flags,
 * channel, movie and series lists, top 10 lists, featured items, ad configs, continue-watching
 * progress and notice flags. Only error has a default (null), so every other field must be
 * supplied when building it, and the data class copy can change single fields.
 */
package unnamed

import flix.gratis.data.models.AdmobConfig
import flix.gratis.data.models.ApplovinConfig
import flix.gratis.data.models.Channel
import flix.gratis.data.models.CriticalNotice
import flix.gratis.data.models.Movie
import flix.gratis.data.models.PopupNotice
import flix.gratis.data.models.Series
import flix.gratis.data.models.Top10Item
import flix.gratis.data.watchprogress.WatchProgress

data class HomeUiState(
    val isLoading: Boolean,
    val channels: List<Channel>,
    val movies: List<Movie>,
    val series: List<Series>,
    val recentMovies: List<Movie>,
    val recentSeries: List<Series>,
    val newEpisodesSeries: List<Series>,
    val top10Movies: List<Top10Item>,
    val top10Series: List<Top10Item>,
    val featuredItem: FeaturedItem?,
    val customFeaturedItems: List<CustomFeaturedItem>,
    val admobConfig: AdmobConfig?,
    val applovinConfig: ApplovinConfig?,
    val isPaidUser: Boolean,
    val continueWatchingMovies: List<WatchProgress>,
    val continueWatchingSeries: List<WatchProgress>,
    val isCheckingAvailability: Boolean,
    val isContentAvailable: Boolean,
    val criticalNotice: CriticalNotice?,
    val popupNotice: PopupNotice?,
    val showCriticalNotice: Boolean,
    val showPopupNotice: Boolean,
    val error: String? = null
)
