package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only newPassword has a SerializedName key, new_password; email and token are unannotated.
 */
data class PasswordResetBody(
    val email: String,
    val token: String,
    @field:SerializedName("new_password") val newPassword: String
)
