/*
 * Like-action result; data and error are nullable, so either may be absent.
 */
package flix.gratis.data.models

data class LikeResponse(
    val success: Boolean,
    val data: LikeData? = null,
    val error: String? = null
)
