/*
 * Holds one subscription plan as Gson reads it from JSON, with each SerializedName mapping a
 * snake_case key to its camelCase property, so a renamed JSON key needs its annotation changed
 * too.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only description and maxTvDevices may be null; when the plan is built in Kotlin without them,
 * isCurrentPlan and isFree default to false, adStrategy to "none" and adIntervalMinutes to 15.
 */
data class PaymentPlan(
    val id: Int,
    val name: String,
    val price: Float,
    @SerializedName("price_formatted")
    val priceFormatted: String,
    @SerializedName("duration_days")
    val durationDays: Int,
    @SerializedName("duration_text")
    val durationText: String,
    val description: String?,
    @SerializedName("max_devices")
    val maxDevices: Int,
    @SerializedName("max_streams")
    val maxStreams: Int,
    @SerializedName("max_tv_devices")
    val maxTvDevices: Int? = null,
    @SerializedName("is_featured")
    val isFeatured: Boolean,
    @SerializedName("is_current_plan")
    val isCurrentPlan: Boolean = false,
    @SerializedName("is_free")
    val isFree: Boolean = false,
    @SerializedName("ad_strategy")
    val adStrategy: String = "none",
    @SerializedName("ad_interval_minutes")
    val adIntervalMinutes: Int = 15
)
