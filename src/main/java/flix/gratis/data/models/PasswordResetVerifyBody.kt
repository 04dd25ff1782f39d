package flix.gratis.data.models

/**
 * Both email and code are non-null and have no SerializedName annotation.
 */
data class PasswordResetVerifyBody(
    val email: String,
    val code: String
)
