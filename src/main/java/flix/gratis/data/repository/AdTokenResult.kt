/*
 * Either an error message, or an ad token with its minimum watch seconds and expiry.
 */
package flix.gratis.data.repository

sealed class AdTokenResult {
    data class Error(val message: String) : AdTokenResult()

    data class Success(val token: String, val minWatchSeconds: Int, val expiresAt: String) : AdTokenResult()
}
