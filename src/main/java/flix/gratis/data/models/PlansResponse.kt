/*
 * Pairs a success flag with nullable plans data and a nullable error text.
 */
package flix.gratis.data.models

data class PlansResponse(
    val success: Boolean,
    val data: PlansData?,
    val error: String?
)
