package flix.gratis.data.models

import unnamed.JsonField

/**
 * Both fields are nullable, so callers must handle an absent message or expiresIn.
 */
data class PasswordResetRequestResponse(
    val message: String?,
    @field:JsonField("expires_in") val expiresIn: Int?
)
