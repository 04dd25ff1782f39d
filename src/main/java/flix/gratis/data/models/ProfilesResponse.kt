package flix.gratis.data.models

/**
 * Profiles list response
 */
data class ProfilesResponse(
    val success: Boolean,
    val profiles: List<UserProfile>?,
    val error: String? = null
)
