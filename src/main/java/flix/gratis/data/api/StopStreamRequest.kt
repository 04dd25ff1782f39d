/*
 * Request body naming the stream token to stop.
 */
package flix.gratis.data.api

data class StopStreamRequest(
    val stream_token: String
)
