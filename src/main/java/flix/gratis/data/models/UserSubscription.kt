package flix.gratis.data.models

import unnamed.s64

/**
 * Dates stay raw strings; planPrice and expiresAt may be absent.
 */
data class UserSubscription(
    val id: Int,
    @s64("plan_id")
    val planId: Int,
    @s64("plan_name")
    val planName: String,
    @s64("plan_price")
    val planPrice: Float?,
    val status: String,
    @s64("starts_at")
    val startsAt: String,
    @s64("expires_at")
    val expiresAt: String?,
    @s64("created_at")
    val createdAt: String
)
