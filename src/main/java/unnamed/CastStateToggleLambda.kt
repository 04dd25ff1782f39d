/*
 * Reacts to a Cast connection event only when its connected flag differs from the session's stored
 * flag. It records the new flag, then either starts the text layout or resets the session. On
 * connect it also launches a playback job for the current media, and on disconnect it emits null
 * to the event sink.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CastStateToggleLambda(
    @JvmField val session: CastSessionState,
    @JvmField val canStart: Boolean,
    @JvmField val isPlaybackPaused: Boolean,
    @JvmField val flowHolder: SessionFlowHolder,
    @JvmField val textValue: TextFieldValue,
    @JvmField val adCache: AdTokenCache,
    @JvmField val textStyle: IntCodec,
    @JvmField val eventSink: EventSink,
    @JvmField val scope: CoroutineScope,
    @JvmField val holder: CoroutineDispatcherHolder
) : Lambda<Unit>(1), (CastStateEvent) -> Unit {
    override fun invoke(event: CastStateEvent) {
        val state = session
        // An event that repeats the stored connected state does nothing, so each branch below runs
        // once per change.
        if (state.isConnected() != event.isConnected()) {
            state.connectedState.value = event.isConnected()
            val style = textStyle
            // This reads the flag just written, so the start path needs a new connection with
            // canStart true and isPlaybackPaused false; every other case resets.
            if (state.isConnected() && canStart && !isPlaybackPaused) {
                AppHelpers.startTextLayout(flowHolder, state, textValue, adCache, style)
            } else {
                AppHelpers.resetSession(state)
            }
            if (event.isConnected()) {
                val media = state.currentMedia()
                // With no current media, no playback job is launched.
                if (media != null) {
                    val job = PlaybackLaunchJob(
                        holder,
                        textValue,
                        state,
                        media,
                        style,
                        null,
                        3
                    )
                    CoroutineLauncher.launch(scope, null, null, job, 3)
                }
            }
            if (!event.isConnected()) {
                eventSink.emit(null)
            }
        }
    }
}
