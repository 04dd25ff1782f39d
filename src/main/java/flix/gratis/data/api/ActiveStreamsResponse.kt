/*
 * Wraps stream data in a success flag; error and data default to null when absent.
 */
package flix.gratis.data.api

data class ActiveStreamsResponse(
    val success: Boolean,
    val error: String? = null,
    val data: ActiveStreamsData? = null
)
