/*
 * Describes a subscription plan that Gson maps from snake_case JSON keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Price is kept both as a raw Float and as preformatted text. Kotlin callers that omit maxTvs,
 * adStrategy or adIntervalMinutes get 0, "none" and 15.
 */
data class SubscriptionPlan(
    val id: Int,
    val name: String,
    val price: Float,
    @SerializedName("price_formatted") val priceFormatted: String,
    @SerializedName("duration_days") val durationDays: Int,
    @SerializedName("duration_text") val durationText: String,
    val description: String?,
    @SerializedName("max_devices") val maxDevices: Int,
    @SerializedName("max_streams") val maxStreams: Int,
    @SerializedName("max_tvs") val maxTvs: Int = 0,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_featured") val isFeatured: Boolean,
    @SerializedName("ad_strategy") val adStrategy: String = "none",
    @SerializedName("ad_interval_minutes") val adIntervalMinutes: Int = 15
)
