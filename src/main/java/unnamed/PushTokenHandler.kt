package unnamed

import android.content.Context

/**
 * Minimal stand-in so the push service compiles; the data layer's PushTokenHandler (which also
 * registers the token with the server, ep_19) replaces this file whole.
 */
object PushTokenHandler {
    fun handleNewToken(context: Context, token: String) {
        context.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE).edit().putString("fcm_token", token).apply()
    }
}
