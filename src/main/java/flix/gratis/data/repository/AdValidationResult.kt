/*
 * Either an error message, or a stream token with its expiry, content type and content id.
 */
package flix.gratis.data.repository

sealed class AdValidationResult {
    data class Error(val message: String) : AdValidationResult()

    data class Success(val streamToken: String, val expiresAt: String, val contentType: String, val contentId: Int) : AdValidationResult()
}
