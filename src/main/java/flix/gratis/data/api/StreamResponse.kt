/*
 * Envelope for the start reply: a success flag, optional error text and an optional StreamData.
 */
package flix.gratis.data.api

data class StreamResponse(
    val success: Boolean,
    val error: String? = null,
    val data: StreamData? = null
)
