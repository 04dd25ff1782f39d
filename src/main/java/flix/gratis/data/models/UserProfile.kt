package flix.gratis.data.models

import unnamed.JsonName

/**
 * If not supplied, a profile is non-kids, non-admin, has no PIN, and has maturityLevel 18.
 */
data class UserProfile(
        val id: Int,
        val name: String,
        @JsonName("avatar_url") val avatarUrl: String?,
        @JsonName("is_kids") val isKids: Boolean = false,
        @JsonName("maturity_level") val maturityLevel: Int = 18,
        @JsonName("is_admin") val isAdmin: Boolean = false,
        @JsonName("has_pin") val hasPin: Boolean = false,
        val pin: String? = null,
        @JsonName("created_at") val createdAt: String? = null
)
