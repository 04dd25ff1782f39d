/*
 * Envelope for the status reply, pairing the success flag and error text with an optional
 * StreamStatusData.
 */
package flix.gratis.data.api

data class StreamStatusResponse(
    val success: Boolean,
    val error: String? = null,
    val data: StreamStatusData? = null
)
