/*
 * Wraps the list of payment plans with a gateway flag and an optional current plan id, null by
 * default.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class PaymentPlansData(
    val plans: List<PaymentPlan>,
    @SerializedName("gateway_enabled")
    val gatewayEnabled: Boolean,
    @SerializedName("current_plan_id")
    val currentPlanId: Int? = null
)
