/*
 * Carries a success flag with an optional list of strings or error message.
 */
package flix.gratis.data.models

data class MyFollowsResponse(
    val success: Boolean,
    val data: List<String>? = null,
    val error: String? = null
)
