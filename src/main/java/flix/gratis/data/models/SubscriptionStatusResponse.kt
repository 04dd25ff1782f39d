package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of ep_2 check and downgrade_to_free. The VIP state is taken from vipToken only after it
 * validates on the device; the other fields are stored or shown as they come.
 */
data class SubscriptionStatusResponse(
    val success: Boolean,
    val error: String?,
    val message: String?,
    val reason: String?,
    @SerializedName("vip_token")
    val vipToken: String?,
    @SerializedName("plan_id")
    val planId: Int?,
    @SerializedName("expires_at")
    val expiresAt: String?
)
