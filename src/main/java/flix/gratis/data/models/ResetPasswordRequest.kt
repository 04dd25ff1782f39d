/*
 * Sends a reset token with the new password; neither field has @SerializedName, so Gson uses the
 * property names as keys.
 */
package flix.gratis.data.models

data class ResetPasswordRequest(
    val token: String,
    val password: String
)
