/*
 * Mirrors the Cast session lifecycle into CastMediaController: started and resumed sessions go
 * through attach, which stores the session, marks the UI state connected and sends any pending
 * media. A failed start, a failed resume or an ended session goes through detach, which clears the
 * session and resets the UI state. Starting only sets connecting; ending, resuming and suspension
 * leave everything as it was.
 */
package unnamed

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import kotlinx.coroutines.flow.update

/**
 * Follows the Cast session for CastMediaController: a started or resumed session becomes the one
 * media is sent to (and gets the media kept while there was none); an ended one is dropped.
 */
class CastSessionListener(private val controller: CastMediaController) : SessionManagerListener<CastSession> {
    private fun attach(session: CastSession) {
        controller.castSession = session
        // A session with no device, or a device with no friendly name, is shown as "Chromecast".
        val name = session.castDevice?.friendlyName ?: "Chromecast"
        controller.sessionLazy.update { it.copy(connected = true, connecting = false, deviceName = name) }
        val url = controller.pendingUrl ?: return
        // The pending URL is cleared before loadMedia runs, so this attach takes the pending
        // request. A missing title or poster is sent as an empty string.
        controller.pendingUrl = null
        controller.loadMedia(controller.pendingAutoplay, url, controller.pendingTitle ?: "", controller.pendingPoster ?: "", controller.pendingMimeType)
    }

    private fun detach() {
        controller.castSession = null
        // A fresh CastUiState drops the device name, the connecting flag and the loaded-media info
        // in one step.
        controller.sessionLazy.update { CastUiState() }
    }

    override fun onSessionStarting(session: CastSession) = controller.sessionLazy.update { it.copy(connecting = true) }
    override fun onSessionStarted(session: CastSession, sessionId: String) = attach(session)
    override fun onSessionStartFailed(session: CastSession, error: Int) = detach()
    override fun onSessionEnding(session: CastSession) {}
    override fun onSessionEnded(session: CastSession, error: Int) = detach()
    override fun onSessionResuming(session: CastSession, sessionId: String) {}
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = attach(session)
    override fun onSessionResumeFailed(session: CastSession, error: Int) = detach()
    override fun onSessionSuspended(session: CastSession, reason: Int) {}
}
