package flix.gratis.data.models

import unnamed.s64

/**
 * Respuesta de validación de token
 */
data class TvVerifyResponse(
    val authorized: Boolean,
    val username: String?,
    @s64("avatar_url")
    val avatarUrl: String?,
    @s64("subscription_expired")
    val subscriptionExpired: Boolean? = false,
    @s64("subscription_required")
    val subscriptionRequired: Boolean? = false,
    @s64("subscription_end")
    val subscriptionEnd: String? = null,
    @s64("days_remaining")
    val daysRemaining: Int? = null,
    @s64("is_vip")
    val isVip: Boolean? = null,
    @s64("vip_token")
    val vipToken: String? = null
)
