package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Respuesta de validación de token
 */
data class TvVerifyResponse(
    val authorized: Boolean,
    val username: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("subscription_expired")
    val subscriptionExpired: Boolean? = false,
    @SerializedName("subscription_required")
    val subscriptionRequired: Boolean? = false,
    @SerializedName("subscription_end")
    val subscriptionEnd: String? = null,
    @SerializedName("days_remaining")
    val daysRemaining: Int? = null,
    @SerializedName("is_vip")
    val isVip: Boolean? = null,
    @SerializedName("vip_token")
    val vipToken: String? = null
)
