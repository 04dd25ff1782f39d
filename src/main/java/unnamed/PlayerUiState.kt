/*
 * Holds, as one immutable data class, the values for a playback screen: stream and DRM details, ad
 * settings and tokens, series episodes, EPG, channel lists, notices and audio and subtitle tracks.
 */
package unnamed

import flix.gratis.data.models.AdmobConfig
import flix.gratis.data.models.ApplovinConfig
import flix.gratis.data.models.CriticalNotice
import flix.gratis.data.models.EpgItem
import flix.gratis.data.models.PlayerNotice
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.StreamFeatures

/**
 * Only adIntervalMinutes has a default of 15, so every other field must be given. Updates go
 * through copy(), and equality compares every field. Lists and maps use star projections, so
 * readers must cast their elements. Flags such as hasEpg, hasSubtitleTracks and
 * hasMultipleAudioTracks are stored apart from their lists, and nothing here keeps them
 * consistent.
 */
data class PlayerUiState(
    val isLoading: Boolean,
    val streamUrl: String,
    val admobConfig: AdmobConfig?,
    val applovinConfig: ApplovinConfig?,
    val isPaidUser: Boolean,
    val isVipUser: Boolean,
    val configLoaded: Boolean,
    val error: String?,
    val streamToken: String?,
    val adToken: String?,
    val adMinWatchSeconds: Int,
    val adValidationEnabled: Boolean,
    val adStreamToken: String?,
    val seriesInfo: SeriesInfo?,
    val episodes: Map<*, *>,
    val currentEpisodeId: Int?,
    val isLoadingEpisodes: Boolean,
    val epgList: List<*>,
    val currentProgram: EpgItem?,
    val hasEpg: Boolean,
    val channels: List<*>,
    val channelCategories: List<*>,
    val groupedChannels: Map<*, *>,
    val isLoadingChannels: Boolean,
    val currentChannelId: Int?,
    val currentChannelName: String?,
    val serverFeatures: StreamFeatures?,
    val playStoreUrl: String?,
    val criticalNotice: CriticalNotice?,
    val showCriticalNotice: Boolean,
    val playerNotice: PlayerNotice?,
    val showPlayerNotice: Boolean,
    val drmType: String?,
    val drmLicenseUrl: String?,
    val isShowingMidrollAd: Boolean,
    val adIntervalMinutes: Int = 15,
    val adStrategy: String,
    val audioTracks: List<*>,
    val subtitleTracks: List<*>,
    val hasMultipleAudioTracks: Boolean,
    val hasSubtitleTracks: Boolean,
)
