package flix.gratis.data.models

import unnamed.s64

/**
 * Información del usuario autorizado
 */
data class TvUserInfo(
    val username: String,
    val email: String,
    @s64("plan_name")
    val planName: String?,
    @s64("avatar_url")
    val avatarUrl: String?
)
