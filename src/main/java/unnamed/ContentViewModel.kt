/*
 * Holds the player screen's state: the content being played, its series details, and a
 * PlayerUiState flow that each update replaces with a copy. startPlayback opens a stream session
 * and, on success, hands the view model to PlayerStreamLoader. The rewarded-ad path runs
 * requestAdToken, then onAdReady, then onAdRewarded, which validates the ad and calls
 * resumeStream; resumeStream calls startPlayback again with the validated stream token stored as
 * adStreamToken. Construction attaches to a running Cast session, starts the notice refresh and
 * watches stream-session events, and onCleared stops the stream session. saveProgress writes watch
 * progress from the fields that startPlayback and setSeriesInfo fill.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import flix.gratis.data.models.EpgItem
import flix.gratis.data.repository.AdTokenResult
import flix.gratis.data.repository.AdValidationResult
import flix.gratis.data.watchprogress.WatchProgressManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentViewModel(
    @JvmField val apiRepository: ApiRepository,
    @JvmField val authRepository: AuthRepository,
    @JvmField val castController: CastMediaController,
    @JvmField val streamSession: StreamSession,
    @JvmField val watchProgressManager: WatchProgressManager,
    @JvmField val adTokenRepository: AdTokenRepository,
    @JvmField val adManagerState: AdManagerState
) : ViewModel() {
    /**
     * Set by startPlayback and reused by onAdLoadFailed and resumeStream to restart the same
     * content.
     */
    @JvmField var contentId: Int = 0
    @JvmField var contentType: String? = ""
    @JvmField var secondaryId: String = ""
    @JvmField var label: String = ""
    /**
     * seriesId, seriesTitle, seasonNumber and episodeNumber come from setSeriesInfo; saveProgress
     * takes its direct episode path only when all four are non-null.
     */
    @JvmField var seriesId: Int? = null
    @JvmField var seriesTitle: String? = null
    @JvmField var seasonNumber: Int? = null
    @JvmField var episodeNumber: Int? = null
    @JvmField var lastProgress: Long = 0L
    @JvmField var hasPendingAd: Boolean = false
    /** The poster saved with the progress (the film's or series' own, when the loader finds it). */
    @JvmField var posterUrl: String = ""
    @JvmField var seasonId: Int? = null
    @JvmField val accessPolicy: AccessPolicy = AccessPolicy(authRepository)
    /**
     * billing is the same AccessPolicy instance as accessPolicy, under a second name.
     */
    @JvmField val billing: AccessPolicy = accessPolicy
    val configRepository: ApiRepository
        get() = apiRepository
    /**
     * The initial state is built positionally, so the arguments must follow PlayerUiState's
     * constructor order.
     */
    @JvmField val mutableUiState: MutableStateFlow<PlayerUiState> = MutableStateFlow(PlayerUiState(false, "", null, null, false, false, false, null, null, null, 10, true, null, null, emptyMap<Any, Any>(), null, false, emptyList<Any>(), null, false, emptyList<Any>(), emptyList<Any>(), emptyMap<Any, Any>(), false, null, null, null, null, null, false, null, false, null, null, false, 15, "none", emptyList<Any>(), emptyList<Any>(), false, false))
    @JvmField val uiStateView: StateFlow<PlayerUiState> = mutableUiState.asStateFlow()
    @JvmField val castStateView = castController.sessionHolder
    @JvmField val noticeChannel: EventChannel<String> = ChannelFactory.create(7, null)
    /**
     * noticeFlow wraps noticeChannel, so collectors receive what is sent into that channel.
     */
    @JvmField val noticeFlow: EventFlow<String> = EventFlow(noticeChannel)
    /**
     * 900000 ms is 15 minutes.
     */
    @JvmField val progressSaveIntervalMs: Long = 900000L
    
    val uiState: MutableStateFlow<PlayerUiState>
        get() = mutableUiState

    val castState
        get() = castStateView
    
    /**
     * Resets the repository's last request time to 0 and drops adToken. If another update lands
     * between the read and the set, compareAndSet fails and the copy is rebuilt from the newer
     * value, so no concurrent change is lost.
     */
    fun clearAdState() {
        this.adTokenRepository.lastRequestTime = 0L
        while (true) {
            val value = mutableUiState.value
            if (mutableUiState.compareAndSet(value, value.copy(adToken = null))) break
        }
    }

    /**
     * The job runs in viewModelScope, so it ends when the view model is cleared.
     */
    fun startNoticeRefresh() {
        val noticeRefreshJob = NoticeRefreshJob(this)
        viewModelScope.launch { noticeRefreshJob(this) }
    }

    init {
        // Attach to an already running Cast session, if there is one.
        try {
            // Any exception in this block is swallowed by the catch below, and construction goes
            // on without Cast state.
            val sharedInstance = CastContext.getSharedInstance(castController.context)
            val sessionManager = sharedInstance?.sessionManager
            this.castController.sessionManager = sessionManager
            // The listener is registered before the current session is read.
            sessionManager?.addSessionManagerListener(this.castController.sessionListener, CastSession::class.java)
            val currentManager = this.castController.sessionManager
            val currentCastSession = currentManager?.currentCastSession
            this.castController.castSession = currentCastSession
            
            // Only an existing session marks the state connected; the device name falls back to
            // "Chromecast" when the device or its name is null.
            if (currentCastSession != null) {
                val castStateFlow = this.castController.sessionLazy
                val value = castStateFlow.value
                val friendlyName = this.castController.castSession?.castDevice?.friendlyName ?: "Chromecast"
                castStateFlow.value = value.copy(connected = true, deviceName = friendlyName)
            }
        } catch (e: Exception) {

        }
        // This runs after the Cast block whether or not that block threw.
        startNoticeRefresh()
        // The action job: a stream ended by the server (another screen took over) stops playback
        // with its reason.
        viewModelScope.launch {
            streamSession.events.collect { event ->
                if (event is StreamEvent.StreamTerminated) mutableUiState.update { it.copy(error = event.reason) }
            }
        }
    }

    /**
     * The fields are stored before the notice check, so later restarts use these values even when
     * this call returns early.
     */
    fun startPlayback(contentId: Int, contentType: String?, secondaryId: String, label: String) {
        this.contentId = contentId
        this.contentType = contentType
        this.secondaryId = secondaryId
        this.label = label
        // While the player notice is showing, nothing is loaded.
        if (mutableUiState.value.showPlayerNotice) return
        
        viewModelScope.launch {
            // The stream session (ep_22) comes first; the screen limit's refusal stops the load with its message.
            val typeEnum = when (contentType) { "live" -> ContentType.LIVE; "series" -> ContentType.SERIES; else -> ContentType.MOVIE }
            val session = streamSession.startStream(typeEnum, contentId, secondaryId)
            // A failure with a null or empty message gets the fixed fallback text below.
            val msg = session.exceptionOrNull()?.message
            if (session.isFailure) {
                // Every refusal (screen limit, VIP, ad, network) clears the stream and shows its message.
                mutableUiState.update { it.copy(streamUrl = "", error = if (msg.isNullOrEmpty()) "Erro ao iniciar a reprodução" else msg) }
                return@launch
            }
            // This runs only after a successful session; a null contentType reaches the loader as
            // an empty string.
            PlayerStreamLoader(this@ContentViewModel, contentId, contentType ?: "", secondaryId, label).loadStream()
        }
    }

    /** The rewarded ad is on screen (RewardedAdLoader): its watch time starts now (ep_5 watch_start). */
    fun onAdReady() {
        // Without an ad token nothing is reported, and the notification runs on the IO dispatcher.
        val token = mutableUiState.value.adToken ?: return
        viewModelScope.launch(Dispatchers.IO) { adTokenRepository.notifyWatchStart(token) }
    }

    /** The ad was watched to its reward: validate it, then load the stream with the stream token. */
    fun onAdRewarded() {
        // validateAd also returns true when there is no token or validation is off, so
        // resumeStream then depends only on an existing stream token.
        viewModelScope.launch { if (validateAd(true)) resumeStream() }
    }

    /** No ad could be loaded: the ad state is dropped and the stream is asked for without one. */
    fun onAdLoadFailed() {
        // Clearing first means the restarted request carries no ad token.
        clearAdState()
        startPlayback(contentId, contentType, secondaryId, label)
    }

    /**
     * Returns true only on Success, which stores the token and minimum watch seconds and enables
     * validation. An Error result or any exception disables validation and returns false, leaving
     * any earlier adToken in place. The repository takes type before id.
     */
    suspend fun requestAdToken(id: Int, type: String): Boolean {
        return try {
            val result = withContext(Dispatchers.IO) { adTokenRepository.requestAdToken(type, id) }
            when (result) {
                is AdTokenResult.Success -> {
                    while (true) {
                        val value = mutableUiState.value
                        if (mutableUiState.compareAndSet(value, value.copy(adToken = result.token, adMinWatchSeconds = result.minWatchSeconds, adValidationEnabled = true))) break
                    }
                    true
                }
                is AdTokenResult.Error -> {
                    while (true) {
                        val value = mutableUiState.value
                        if (mutableUiState.compareAndSet(value, value.copy(adValidationEnabled = false))) break
                    }
                    false
                }
            }
        } catch (e: Exception) {
            while (true) {
                val value = mutableUiState.value
                if (mutableUiState.compareAndSet(value, value.copy(adValidationEnabled = false))) break
            }
            false
        }
    }
    
    /**
     * Only "vod" and "series" are saved; any other contentType, including null, writes nothing.
     */
    fun saveProgress(position: Long, duration: Long) {
        if (contentType == "vod") {
            watchProgressManager.saveMovieProgress(contentId, secondaryId, label, position, duration)
        } else if (contentType == "series") {
            val sid = seriesId
            val st = seriesTitle
            val sn = seasonNumber
            val en = episodeNumber

            if (sid != null && st != null && sn != null && en != null) {
                watchProgressManager.saveEpisodeProgress(contentId, sid, st, sn, en, secondaryId, label, position, duration)
            } else {
                // Fall back to parsing "Series - S01E02" style titles.
                val parts = secondaryId.split(" - ")
                val p0 = parts.getOrNull(0)
                val seriesName = p0 ?: secondaryId
                val p1 = parts.getOrNull(1) ?: ""
                val sMatch = Regex("S(\\d+)").find(p1)
                val eMatch = Regex("E(\\d+)").find(p1)
                val season = sMatch?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 1
                val episode = eMatch?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 1
                val currentSeriesInfo = mutableUiState.value.seriesInfo
                // The fallback saves only when the UI state has seriesInfo, whose id becomes the
                // series id.
                if (currentSeriesInfo != null) {
                    val seriesIdParam = currentSeriesInfo.id
                    watchProgressManager.saveEpisodeProgress(contentId, seriesIdParam, seriesName, season, episode, secondaryId, label, position, duration)
                }
            }
        }
    }

    /**
     * Returns true with no network call when there is no ad token or validation is disabled, as
     * after a failed requestAdToken. On Success the ad token is cleared and the stream token is
     * stored for resumeStream. An Error or an exception sets the error text, returns false and
     * keeps the ad token.
     */
    suspend fun validateAd(completed: Boolean): Boolean {
        val token = mutableUiState.value.adToken
        if (token == null || !mutableUiState.value.adValidationEnabled) {
            return true
        }
        return try {
            System.currentTimeMillis()
            val result = withContext(Dispatchers.IO) { adTokenRepository.validateAdWatch(completed, token) }
            when (result) {
                is AdValidationResult.Success -> {
                    while (true) {
                        val value = mutableUiState.value
                        if (mutableUiState.compareAndSet(value, value.copy(adToken = null, streamToken = result.streamToken))) break
                    }
                    true
                }
                is AdValidationResult.Error -> {
                    while (true) {
                        val value = mutableUiState.value
                        if (mutableUiState.compareAndSet(value, value.copy(error = "Falha na validação do anúncio: " + result.message))) break
                    }
                    false
                }
            }
        } catch (e: Exception) {
            while (true) {
                val value = mutableUiState.value
                if (mutableUiState.compareAndSet(value, value.copy(error = "Erro ao validar anúncio"))) break
            }
            false
        }
    }

    fun resumeStream() {
        System.currentTimeMillis()
        // Does nothing when there is no stream token (the one the ad validation gave).
        val streamToken = mutableUiState.value.streamToken ?: return
        // The stream is loaded again with that token as its ad_stream_token.
        mutableUiState.update { it.copy(adStreamToken = streamToken) }
        startPlayback(contentId, contentType, secondaryId, label)
    }

    /**
     * The same compare-and-set loop as clearAdState, changing only currentChannelId.
     */
    fun setChannelId(id: Int) {
        while (true) {
            val value = mutableUiState.value
            if (mutableUiState.compareAndSet(value, value.copy(currentChannelId = id))) break
        }
    }

    /**
     * An empty episodeTitle keeps the current label.
     */
    fun setSeriesInfo(seriesId: Int, seasonNumber: Int, seriesTitle: String, episodeTitle: String, episodeNumber: Int) {
        this.seriesId = seriesId
        this.seriesTitle = seriesTitle
        this.seasonNumber = seasonNumber
        this.episodeNumber = episodeNumber
        if (episodeTitle.length > 0) this.label = episodeTitle
    }

    /**
     * The season saveProgress stores (the player state has no season of its own).
     */
    fun setSeasonNumber(season: Int) {
        this.seasonNumber = season
    }

    public override fun onCleared() {
        // The stream session ends with the player; viewModelScope is already cancelled here.
        CoroutineScope(Dispatchers.IO).launch { streamSession.stopStream() }
    }

    /**
     * Stops remote playback when a session with a media client exists, then sets mediaLoaded to
     * false whether or not a session existed.
     */
    fun stopCasting() {
        val currentCastSession = this.castController.castSession
        currentCastSession?.remoteMediaClient?.stop()
        val castStateFlow = castController.sessionLazy
        castStateFlow.value = castStateFlow.value.copy(mediaLoaded = false)
    }

    companion object {
        @JvmStatic
        fun findCurrentEpg(items: List<EpgItem>): EpgItem? {
            val currentTimeMillis = System.currentTimeMillis() / 1000
            for (item in items) {
                val startTimestamp = item.startTimestamp
                val isInRange = startTimestamp != null && currentTimeMillis >= startTimestamp
                if (isInRange) {
                    val stopTimestamp = item.stopTimestamp
                    if (stopTimestamp != null && currentTimeMillis < stopTimestamp) {
                        return item
                    }
                }
            }
            return null
        }
    }
}
