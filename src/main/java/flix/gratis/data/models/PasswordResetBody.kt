package flix.gratis.data.models

import unnamed.JsonField

/**
 * Only newPassword has a JsonField key, new_password; email and token are unannotated.
 */
data class PasswordResetBody(
    val email: String,
    val token: String,
    @field:JsonField("new_password") val newPassword: String
)
