package flix.gratis.data.models

import unnamed.JsonName

data class User(
        val id: Int,
        val username: String,
        val email: String,
        @JsonName("avatar_url") val avatarUrl: String?,
        @JsonName("is_verified") val isVerified: Boolean,
        @JsonName("plan_id") val planId: Int? = null,
        val plan: SubscriptionPlan?,
        @JsonName("subscription_start") val subscriptionStart: String?,
        @JsonName("subscription_end") val subscriptionEnd: String?,
        @JsonName("has_active_subscription") val hasActiveSubscription: Boolean,
        @JsonName("device_count") val deviceCount: Int,
        @JsonName("tv_device_count") val tvDeviceCount: Int = 0,
        @JsonName("created_at") val createdAt: String,
        @JsonName("is_demo") val isDemo: Boolean = false,
        val profiles: List<UserProfile>? = null
) {
    /**
     * VIP status comes only from hasActiveSubscription. Plan, planId and the subscription dates
     * are never checked here, so they can disagree with it.
     */
    val isVip: Boolean
        get() = hasActiveSubscription
}
