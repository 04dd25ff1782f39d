/*
 * Response to a reset request; both fields are nullable, and expiry is read from expires_in.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class PasswordResetRequestResponse(
    val message: String?,
    @field:SerializedName("expires_in") val expiresIn: Int?
)
