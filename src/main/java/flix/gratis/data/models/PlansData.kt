/*
 * Wraps the list of subscription plans that PlansResponse carries as its data.
 */
package flix.gratis.data.models

data class PlansData(
    val plans: List<SubscriptionPlan>
)
