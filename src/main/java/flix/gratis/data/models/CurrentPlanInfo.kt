package flix.gratis.data.models

import unnamed.JsonName

/**
 * Only name and isActive have defaults; isActive falls back to false.
 */
data class CurrentPlanInfo(
    val id: Int?,
    val name: String? = null,
    @JsonName("expires_at")
    val expiresAt: String?,
    @JsonName("is_active")
    val isActive: Boolean = false
)
