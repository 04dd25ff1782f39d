/*
 * Builds the full-screen player. PlayerRoute configures ContentViewModel for the chosen title and
 * then takes one of three paths: play a given file directly, go through the rewarded-ad gate, or
 * start playback plainly. It then creates one ExoPlayer per stream URL the view model publishes,
 * releasing the previous one when the URL changes. Further effects keyed on the player, the error
 * and the sleep end time poll the position, stop playback or pause it, and the overlay reads the
 * same remembered states. RecordingControl adds a record button for live streams, driven by
 * RecorderViewModel's state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** A rewarded-ad result holder back to "no result" (RewardedAdLoader on a failed load). */
fun resetFlag(holder: StateHolder<Any?>) { holder.value = false }

/**
 * Follows baseContext through nested ContextWrappers until an Activity turns up. Returns null when
 * the chain ends without one, for example at an application context, and the ad path then is not
 * taken.
 */
private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

/** The sleep timer's presets in minutes (0 turns it off). */
private val sleepPresets = intArrayOf(0, 15, 30, 60)

/**
 * The `player/{type}/{id}/{title}…` route: type is "live", "vod" or "series". Free accounts pass
 * the ad gate first (ep_5 token, rewarded ad, watch start, validate); with no ad the stream is asked
 * for without one. The view model starts the stream session and loads the URL; ExoPlayer plays it,
 * resumes at the saved position and saves progress while playing.
 */
@Composable
fun PlayerRoute(
    navController: NavHostController,
    type: String,
    id: Int,
    title: String,
    poster: String,
    seriesId: Int?,
    seriesName: String?,
    seasonNumber: Int?,
    position: Long,
    urlToOpen: String?,
    episodeNumber: Int? = null
) {
    val context = LocalContext.current
    val viewModel: ContentViewModel = appViewModel()
    val state by viewModel.uiState.collectAsState()
    val castState by viewModel.castState.collectAsState()
    val scope = rememberCoroutineScope()
    val isBuffering = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Kept as Any? and cast to ExoPlayer where it is used; null means no player exists yet or it
    // has been released.
    val player = remember { mutableStateOf<Any?>(null) }
    val duration = remember { mutableLongStateOf(0L) }
    val errorHandled = remember { mutableStateOf(false) }
    val formatUnsupported = remember { mutableStateOf(false) }
    // The displayed content scaling, starting at FIT; the Proporção button cycles it.
    val aspect = remember { mutableStateOf<Any?>(ContentScaleMode.FIT) }
    val sleepMinutes = remember { mutableIntStateOf(0) }
    // An absolute end time in milliseconds since the epoch; 0 means the sleep timer is off.
    val sleepTimer = remember { mutableLongStateOf(0L) }

    // Keyed only on type and id, so a change of position or urlToOpen alone does not run the setup
    // again.
    LaunchedEffect(type, id) {
        viewModel.contentId = id
        viewModel.contentType = type
        viewModel.secondaryId = title
        viewModel.label = poster
        if (seriesId != null && seriesName != null && seasonNumber != null) {
            // An explicit episodeNumber wins; otherwise the digits after the first "E" in the
            // title are used, so "S02E07" gives 7. A title without that pattern gives 1.
            val episode = episodeNumber ?: Regex("E(\\d+)").find(title)?.groupValues?.get(1)?.toIntOrNull() ?: 1
            viewModel.setSeriesInfo(seriesId, seasonNumber, seriesName, "", episode)
        }
        // A downloaded file plays as it is, with no ad gate and no stream session.
        if (urlToOpen != null) {
            viewModel.uiState.update { it.copy(streamUrl = urlToOpen) }
            return@LaunchedEffect
        }
        // The subscription check runs on Dispatchers.IO, off the main thread.
        val paid = withContext(Dispatchers.IO) { viewModel.authRepository.isSubscriptionActive() }
        val activity = context.activity()
        // The ad gate runs only for an unpaid account with an Activity at hand and a granted ad
        // token. Otherwise playback starts directly.
        if (!paid && activity != null && viewModel.requestAdToken(id, type)) {
            val admob = viewModel.uiState.value.admobConfig
            // testMode selects a fixed unit id. Otherwise rewardedAdUnitId is used, or an empty
            // string when no ad config was loaded.
            val adUnitId = if (admob?.testMode == true) "ca-app-pub-3940256099942544/5224354917" else admob?.rewardedAdUnitId ?: ""
            RewardedAd.load(context, adUnitId, AdRequest.Builder().build(),
                RewardedAdLoader(0, scope, mutableStateOf<Any?>(null), mutableStateOf<Any?>(false), mutableStateOf<Any?>(false), mutableStateOf<Any?>(false), viewModel, activity, "player", title, adUnitId))
        } else {
            viewModel.startPlayback(id, type, title, poster)
        }
    }

    val streamUrl = state.streamUrl
    DisposableEffect(streamUrl) {
        // An empty URL creates no player; an earlier player was already released by onDispose when
        // the key changed.
        val exoPlayer = if (streamUrl.isEmpty()) null else ExoPlayer.Builder(context).build()
        val listener = ExoPlayerEventListener(isBuffering, errorMessage, player, duration, scope, type, errorHandled, formatUnsupported, context, viewModel)
        if (exoPlayer != null) {
            exoPlayer.addListener(listener)
            exoPlayer.setMediaItem(MediaItem.fromUri(streamUrl))
            // A positive position argument wins over the saved one, which is looked up as
            // "episode" for series and "movie" otherwise. Live streams never seek; with position 0
            // and a saved 120000 ms, a film resumes at two minutes.
            val saved = if (position > 0) position else viewModel.watchProgressManager.getSavedPosition(id, if (type == "series") "episode" else "movie")
            if (type != "live" && saved > 0) exoPlayer.seekTo(saved)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            // Published only after prepare, so the view, the poller and the error effect see a
            // player that has been set up.
            player.value = exoPlayer
        }
        onDispose {
            if (exoPlayer != null) {
                // Progress is saved only when ExoPlayer reports a known positive duration. The
                // listener is removed before release, and the state is cleared so the view drops
                // its reference.
                if (exoPlayer.duration > 0) viewModel.saveProgress(exoPlayer.currentPosition, exoPlayer.duration)
                exoPlayer.removeListener(listener)
                exoPlayer.release()
                player.value = null
            }
        }
    }

    // The position is saved every 30 seconds while playing (the first commit's poller, kind 0).
    LaunchedEffect(player.value) {
        // Keyed on the player instance, so polling restarts for each new player and is cancelled
        // once the state turns null.
        if (player.value != null) PlayerPositionPoller(viewModel, player, 0).invokeSuspend()
    }

    // An error (a session ended by the server, a refused ad) stops playback.
    LaunchedEffect(state.error, player.value) {
        // stop keeps the player instance; releasing it is left to the DisposableEffect.
        if (state.error != null) (player.value as? ExoPlayer)?.stop()
    }

    // The sleep timer (its end time) pauses playback when it runs out; minutes and end time are then reset.
    LaunchedEffect(sleepTimer.longValue) {
        if (sleepTimer.longValue > 0) {
            // Waits the time left until the end time; a time already passed gives a non-positive
            // delay, which returns at once. A new end time cancels the earlier wait.
            delay(sleepTimer.longValue - System.currentTimeMillis())
            (player.value as? ExoPlayer)?.pause()
            ActionDispatcher(sleepTimer, sleepMinutes, 7).invoke()
        }
    }

    // The test tags "player" and "player_error" make these nodes findable in UI tests.
    Box(Modifier.fillMaxSize().background(Color.Black).testTag("player")) {
        if (player.value != null) {
            // update runs again on each recomposition, re-attaching the current player and
            // applying the chosen scaling through PlayerStateHandler.
            AndroidView(
                factory = { PlayerView(it) },
                update = { view ->
                    view.player = player.value as? ExoPlayer
                    if (player.value != null) PlayerStateHandler(aspect, player, 3).invoke(view)
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        if (state.isLoading || isBuffering.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        // A view-model error takes precedence over a playback error, and a leading "[SECURITY]" is
        // removed before display.
        val error = state.error ?: errorMessage.value
        if (error != null) {
            Text(error.removePrefix("[SECURITY]"), color = Color.White, modifier = Modifier.align(Alignment.Center).padding(24.dp).testTag("player_error"))
        }
        if (type == "live" && streamUrl.isNotEmpty()) RecordingControl(streamUrl, title, Modifier.align(Alignment.BottomStart))
        Column(Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Text(title, color = Color.White)
            Row {
                TextButton(onClick = { navController.popBackStack() }) { Text("Voltar", color = Color.White) }
                // Moves to the next ContentScaleMode and wraps from the last entry back to the
                // first.
                TextButton(onClick = { aspect.value = ContentScaleMode.entries[((aspect.value as ContentScaleMode).ordinal + 1) % ContentScaleMode.entries.size] }) { Text("Proporção", color = Color.White) }
                // Cycles 0, 15, 30, 60 and back to 0: at 30, the next is 60 and the end time
                // becomes now + 3,600,000 ms. A value not in the presets gives index -1, then
                // preset 0, which turns the timer off.
                TextButton(onClick = {
                    val next = sleepPresets[(sleepPresets.indexOf(sleepMinutes.intValue) + 1) % sleepPresets.size]
                    if (next == 0) ActionDispatcher(sleepTimer, sleepMinutes, 7).invoke()
                    else { sleepMinutes.intValue = next; sleepTimer.longValue = System.currentTimeMillis() + next * 60_000L }
                }) { Text(if (sleepTimer.longValue > 0) "Dormir: ${sleepMinutes.intValue} min" else "Tempo para Dormir", color = Color.White) }
                // Cast buttons appear only when the server features enable Chromecast and a URL
                // exists. With media already loaded, the button runs ActionDispatcher op 10
                // instead of loading the media again.
                if (state.serverFeatures?.chromecast == true && streamUrl.isNotEmpty()) {
                    if (castState.mediaLoaded) {
                        TextButton(onClick = { ActionDispatcher(viewModel, sleepTimer as Any, 10).invoke() }) { ButtonLabelContent(9).invoke(this, currentComposer, 0) }
                    } else {
                        TextButton(onClick = { viewModel.castController.loadMedia(type == "live", streamUrl, title, poster, null) }) { Text("Chromecast", color = Color.White) }
                    }
                }
            }
            // A title's report entry: a film reports through ReportViewModel, an episode through EpisodeReportViewModel.
            if (type != "live") {
                // Both report view models are obtained for every non-live title, but each report
                // goes to only one of them, chosen by type.
                val movieReport: ReportViewModel = appViewModel()
                val episodeReport: EpisodeReportViewModel = appViewModel()
                // Data loads only for VIP users: a series with a seriesId loads the episode
                // report, and anything else loads the film report.
                LaunchedEffect(state.isVipUser) { if (state.isVipUser) if (type == "series" && seriesId != null) episodeReport.load(seriesId) else movieReport.load(id) }
                val movieState by movieReport.uiState.collectAsState()
                val episodeState by episodeReport.uiState.collectAsState()
                // "vod" reports through reportProblem. Other types search every season for the
                // episode with this id, and nothing is sent when it is not found. The first
                // non-null of the four success and error messages is shown below.
                ReportEntry(navController, state.isVipUser, title, movieReport.apiRepository.apiService) { reportType, note ->
                    if (type == "vod") movieReport.reportProblem(reportType, note)
                    else episodeState.seriesInfo?.episodes?.values?.flatten()?.firstOrNull { it.id == id }?.let { episodeReport.reportEpisode(it, reportType, note) }
                }
                (movieState.reportSuccess ?: movieState.reportError ?: episodeState.reportSuccess ?: episodeState.reportError)?.let { Text(it, color = Color.White) }
            }
        }
    }
}

/**
 * The live player's record/stop control (the first commit's dialogs for it stay out with
 * StreamStatusLambda). The first commit's effect (tvPairingCoroutine) turns the recorder's state
 * into the saved message or the error toast; OK closes the message (ActionDispatcher op 9).
 */
@Composable
private fun RecordingControl(streamUrl: String, title: String, modifier: Modifier) {
    val context = LocalContext.current
    val recorder: RecorderViewModel = appViewModel()
    val state by recorder.uiState.collectAsState()
    // A copy of the recorder state for tvPairingCoroutine, starting at RecorderIdle.
    val recordingState = remember { mutableStateOf<RecorderViewModel.UiState>(RecorderIdle) }
    val savedPath = remember { mutableStateOf("") }
    val savedShown = remember { mutableStateOf(false) }
    // Each new recorder state is copied into recordingState, then tvPairingCoroutine runs, which
    // may fill savedPath and set savedShown.
    LaunchedEffect(state) {
        recordingState.value = state
        tvPairingCoroutine(context, recorder, recordingState, savedPath, savedShown)
    }
    Column(modifier.padding(8.dp)) {
        // Only a Recording state carries recordedBytes. The label divides it by 1024 with integer
        // division, so 5000 bytes shows as 4 KB.
        val recording = state as? Recording
        TextButton(onClick = { if (recording == null) recorder.startRecording(streamUrl, title) else recorder.stopRecording() }) {
            Text(if (recording == null) "Gravar" else "Parar gravação (${recording.recordedBytes / 1024} KB)", color = Color.White)
        }
        // The saved-path message stays on screen until OK clears savedShown.
        if (savedShown.value) {
            Text("Gravação Salva!", color = Color.White)
            Text("O vídeo foi salvo em:", color = Color.White)
            Text(savedPath.value, color = Color.White)
            TextButton(onClick = { ActionDispatcher(recorder, savedShown, 9).invoke() }) { Text("OK", color = Color.White) }
        }
    }
}
