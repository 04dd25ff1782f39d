package flix.gratis.data.models

import unnamed.s64

/**
 * Defaults apply only when these arguments are omitted: maxTvs 0, adStrategy "none",
 * adIntervalMinutes 15.
 */
data class SubscriptionPlan(
    val id: Int,
    val name: String,
    val price: Float,
    @s64("price_formatted") val priceFormatted: String,
    @s64("duration_days") val durationDays: Int,
    @s64("duration_text") val durationText: String,
    val description: String?,
    @s64("max_devices") val maxDevices: Int,
    @s64("max_streams") val maxStreams: Int,
    @s64("max_tvs") val maxTvs: Int = 0,
    @s64("is_active") val isActive: Boolean,
    @s64("is_featured") val isFeatured: Boolean,
    @s64("ad_strategy") val adStrategy: String = "none",
    @s64("ad_interval_minutes") val adIntervalMinutes: Int = 15
)
