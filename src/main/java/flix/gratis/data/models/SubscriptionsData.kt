package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/** Payload of ep_3 my_subscriptions. */
data class SubscriptionsData(
    val subscriptions: List<UserSubscription>,
    @SerializedName("current_plan")
    val currentPlan: CurrentPlanInfo?
)
