/*
 * Maps a prompt type to a new prompt: push builds a PushPrompt, location a LocationPrompt, and any
 * other string returns null.
 */
package unnamed

class PromptFactory(
    private val _notificationsManager: NotificationsManager,
    private val _locationManager: LocationSource
) : PromptFactoryApi {
    override fun createPrompt(type: String): Prompt? {
        return when (type) {
            "push" -> PushPrompt(_notificationsManager)
            "location" -> LocationPrompt(_locationManager)
            else -> null
        }
    }
}
