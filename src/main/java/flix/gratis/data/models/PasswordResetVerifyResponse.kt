/*
 * Verify response whose message and token may each be absent, read as null.
 */
package flix.gratis.data.models

data class PasswordResetVerifyResponse(
    val message: String?,
    val token: String?
)
