/*
 * One redeemed coupon record: when it was used, its code, granted days and plan name.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CouponHistoryItem(
    @SerializedName("used_at") val usedAt: String,
    val code: String,
    @SerializedName("duration_days") val durationDays: Int,
    @SerializedName("plan_name") val planName: String
)
