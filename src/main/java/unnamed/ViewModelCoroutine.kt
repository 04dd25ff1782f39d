/*
 * Runs coroutine work for several callers: draining a channel so that each launched handler gets a
 * recent value, sending account registration and episode reports through a view model's
 * authRepository, and repeating a gesture handler. The two view-model paths follow the same order:
 * call the repository, then write the outcome into the view model's _state with update. The UI can
 * then read loading, success and error from that single state.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ViewModelCoroutine(
    scope: CoroutineScope,
    source: ReceiveChannel<Any?>,
    animatable: sh,
    first: iv2,
    second: iv2,
) {
    // The loop ends only when the channel is closed; each launch starts a separate coroutine, so
    // handlers can overlap.
    for (item in source) {
        // Prefer the newest value when another one is already queued
        val latest = source.tryReceive().getOrNull() ?: item
        scope.launch { onLatestValue(latest, animatable, first, second) }
    }
}


internal suspend fun ViewModelCoroutine(
    viewModel: ProfileViewModel,
    first: kotlin.String,
    second: kotlin.String,
    third: kotlin.String,
) {
    val ctx = viewModel.context
    // The old error is cleared and loading is set before the network call, so progress shows for
    // the whole request.
    viewModel._state.update { it.copy(isLoading = true, error = null) }
    val deviceId = DeviceIdProvider.getDeviceId(ctx)
    // A missing stored token is sent as null.
    val fcmToken = ctx.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE)
        .getString("fcm_token", null)
    val result = viewModel.authRepository.register(
        username = first,
        email = second,
        password = third,
        deviceId = deviceId,
        deviceName = Build.DEVICE,
        deviceBrand = "${Build.MANUFACTURER} ${Build.MODEL}",
        androidVersion = Build.VERSION.RELEASE,
        apkVersion = "1.0.2",
        fcmToken = fcmToken,
    )
    // A Result holds only one outcome, so exactly one of these updates runs, and either one sets
    // isLoading back to false.
    result.onSuccess {
        viewModel._state.update { state -> state.copy(isLoading = false, successMessage = "Conta criada com sucesso! Faça login para continuar.") }
    }
    result.onFailure {
        viewModel._state.update { state -> state.copy(isLoading = false, error = MultiRoleHelper.toUserErrorMessage("Erro ao criar conta", it)) }
    }
}


internal suspend fun ViewModelCoroutine(
    viewModel: EpisodeReportViewModel,
    episode: flix.gratis.data.models.Episode,
    reason: kotlin.String,
    note: kotlin.String,
    seriesInfo: flix.gratis.data.models.SeriesInfo,
) {
    try {
        val request = flix.gratis.data.models.CreateOfflineReportRequest(
            contentType = "episode",
            contentId = episode.id,
            contentTitle = episode.title.ifEmpty { "Episódio ${episode.episodeNum}" },
            reason = reason,
            description = note,
            seriesName = seriesInfo.name,
            seasonNumber = episode.season,
            episodeNumber = episode.episodeNum,
        )
        viewModel.authRepository.createOfflineReport(request)
            .onSuccess {
                // Each branch clears the opposite field, so reportSuccess and reportError are
                // never both set.
                viewModel._state.update { state -> state.copy(reportSuccess = "Problema reportado com sucesso!", reportError = null) }
            }
            .onFailure {
                viewModel._state.update { state -> state.copy(reportSuccess = null, reportError = MultiRoleHelper.toUserErrorMessage("Erro ao enviar report", it)) }
            }
    } catch (e: Exception) {
        // This catches exceptions that are thrown rather than returned as a failed Result, and it
        // reports them with the same message.
        viewModel._state.update { state -> state.copy(reportSuccess = null, reportError = MultiRoleHelper.toUserErrorMessage("Erro ao enviar report", e)) }
    }
}


internal suspend fun ViewModelCoroutine(
    scope: CoroutineScope,
    source: GestureInputScope,
    first: (Any?, Any?, Any?) -> Any?,
    second: (Any?) -> Any?,
    third: (Any?) -> Any?,
    fourth: (Any?) -> Any?,
) {
    // The state is created once and passed to every repetition, so it persists across gestures.
    val pressState = PressGestureState(source)
    GestureLoop.repeatGestures(source) { onGesture(scope, first, second, third, fourth, pressState) }
}
