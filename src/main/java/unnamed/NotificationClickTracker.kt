/*
 * Reports a notification click to the server. invoke gathers the Android device id and the current
 * user id, builds a JSON body with the click type and any non-blank identifiers, and posts it with
 * OkHttp. Exceptions from the lookups or the network, and non-success replies, are logged and not
 * rethrown, so the caller gets no error back.
 */
package unnamed

import android.util.Log

import flix.gratis.MainActivity
import flix.gratis.security.NativeSecurity

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class NotificationClickTracker(
    val activity: MainActivity,
    val type: String,
    val uuid: String?,
    val notificationUuid: String?
) {
    suspend operator fun invoke() {
        try {
            val client = HttpClientHolder.client
            
            // A null id and a failing lookup both fall back to "unknown", so the body and the
            // header always carry a device id.
            val deviceId = try {
                android.provider.Settings.Secure.getString(activity.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: "unknown"
            } catch (e: Exception) {
                "unknown"
            }
            
            // 0 stands for no stored user; only positive ids are sent. The id is the one
            // AuthRepository keeps for the logged-in user.
            val userId = try {
                activity.authRepository.getCurrentUser()?.id ?: 0
            } catch (e: Exception) {
                0
            }

            val postData = JSONObject().apply {
                put("type", type)
                put("device_id", deviceId)
                if (userId > 0) put("user_id", userId)
                // Optional keys are left out rather than sent empty. For example, uuid " " and a
                // null notificationUuid give a body with only type, device_id and possibly
                // user_id.
                if (!uuid.isNullOrBlank()) put("unique_id", uuid)
                if (!notificationUuid.isNullOrBlank()) put("notification_uuid", notificationUuid)
            }
            
            // The base URL is joined to the file name with no separator, so it must end with a
            // slash. The device id is also repeated in a header.
            val request = Request.Builder()
                .url("${NativeSecurity.getApiBaseUrl()}notification_click.php")
                .post(postData.toString().toRequestBody("application/json".toMediaType()))
                .header("X-Device-Id", deviceId)
                .header("Content-Type", "application/json")
                .build()
            
            // execute blocks until the reply arrives. use closes the response, and the body is
            // read inside it so it can go into the error log.
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string()
                if (!response.isSuccessful) {
                    Log.e("NotificationClickTracker", "Failed to track click: ${response.code} - $responseBody")
                }
            }
        } catch (e: Exception) {
            Log.e("NotificationClickTracker", "Error tracking notification click", e)
        }
    }
}
