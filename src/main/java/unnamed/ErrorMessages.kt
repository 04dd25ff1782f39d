package unnamed

import org.json.JSONObject

/**
 * Text for a failed request: the server's "error" (or "message") from an HTTP error body, else the
 * exception's own message, else the given fallback.
 */
object ErrorMessages {
    @JvmStatic
    fun toUserErrorMessage(fallback: String, throwable: Throwable): String {
        if (throwable is ApiHttpException) {
            val body = try { throwable.response?.errorBody?.string() } catch (e: Exception) { null }
            val serverText = try {
                body?.let { JSONObject(it) }?.let { it.optString("error").ifBlank { it.optString("message") } }
            } catch (e: Exception) {
                null
            }
            return serverText?.takeIf { it.isNotBlank() } ?: "$fallback (${throwable.code})"
        }
        return throwable.message?.takeIf { it.isNotBlank() } ?: fallback
    }
}

/** A message fit to show: the text itself, or the fallback when it is blank or an exception's. */
fun String.clean(fallback: String): String =
    if (isBlank() || contains("Exception") || contains("java.")) fallback else trim()

/** The same clean-up under the name the support screen's reply uses. */
object PatternHolder {
    @JvmStatic
    fun sanitizeMessage(message: String?, fallback: String): String = (message ?: "").clean(fallback)
}
