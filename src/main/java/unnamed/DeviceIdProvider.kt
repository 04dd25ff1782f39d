package unnamed

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device id sent as X-Device-Id and device_id: the system's ANDROID_ID, as
 * NotificationClickTracker reads it; where the system gives none, a random id kept in the app's
 * preferences, so it stays the same across starts.
 */
object DeviceIdProvider {
    fun getDeviceId(context: Context): String {
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        if (!androidId.isNullOrBlank()) return androidId
        val prefs = context.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
