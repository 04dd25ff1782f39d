package flix.gratis.data.models

// Password Reset
data class ForgotPasswordRequest(
    val email: String
)
