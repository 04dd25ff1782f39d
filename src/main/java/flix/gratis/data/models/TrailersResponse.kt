/*
 * Wraps trailer data with a success flag and optional error text.
 */
package flix.gratis.data.models

data class TrailersResponse(
    val success: Boolean,
    val data: TrailersData?,
    val error: String? = null
)
