/*
 * Reads a launch URL from a push payload. The URL comes from key "u" of the JSON object stored as
 * a string under "custom". Notification settings can disable opening an activity or suppress the
 * URL, and in either case no URI is returned. getShouldOpenApp is true only when opening an
 * activity is allowed and getUri finds no URL.
 */
package unnamed

import android.content.Context
import android.net.Uri
import org.json.JSONException
import org.json.JSONObject

class FcmPayloadUriResolver(
   private val context: Context,
   private val fcmPayload: JSONObject,
) {
    /**
     * When launch URLs are suppressed, getUri returns null, so this returns true as long as
     * opening an activity is allowed.
     */
    @Throws(JSONException::class)
    fun getShouldOpenApp(): Boolean =
        NotificationSettings.getShouldOpenActivity(context) && getUri() == null
    @Throws(JSONException::class)
    fun getUri(): Uri? {
        if (!NotificationSettings.getShouldOpenActivity(context)) return null
        if (NotificationSettings.getSuppressLaunchURL(context)) return null
        val custom = fcmPayload.optString("custom")
        // If "custom" is absent, optString gives an empty string, and parsing it throws
        // JSONException.
        val customJson = JSONObject(custom)
        if (customJson.has("u")) {
            val url = customJson.optString("u")
            // strip leading and trailing spaces and control characters
            if (url.isNotEmpty()) return Uri.parse(url.trim { it <= ' ' })
        }
        return null
    }
}
