/*
 * Holds the signed-in account as parsed by Gson, with the annotated fields read from snake_case
 * JSON keys and the others matched by property name. It nests the subscription plan and the
 * viewing profiles.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class User(
        val id: Int,
        val username: String,
        val email: String,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("is_verified") val isVerified: Boolean,
        @SerializedName("plan_id") val planId: Int? = null,
        val plan: SubscriptionPlan?,
        @SerializedName("subscription_start") val subscriptionStart: String?,
        @SerializedName("subscription_end") val subscriptionEnd: String?,
        @SerializedName("has_active_subscription") val hasActiveSubscription: Boolean,
        @SerializedName("device_count") val deviceCount: Int,
        @SerializedName("tv_device_count") val tvDeviceCount: Int = 0,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("is_demo") val isDemo: Boolean = false,
        val profiles: List<UserProfile>? = null
) {
    /**
     * isVip reads only hasActiveSubscription, so plan, planId and subscriptionEnd have no effect
     * on it. A user with a plan but the flag false is not VIP.
     */
    val isVip: Boolean
        get() = hasActiveSubscription
}
