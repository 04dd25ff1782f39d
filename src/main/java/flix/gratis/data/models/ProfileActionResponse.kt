package flix.gratis.data.models

/**
 * Profile action response
 */
data class ProfileActionResponse(
    val success: Boolean,
    val message: String?,
    val profile: UserProfile?,
    val error: String? = null
)
