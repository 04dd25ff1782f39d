/*
 * Heartbeat request body carrying only the stream token.
 */
package flix.gratis.data.api

data class HeartbeatRequest(
    val stream_token: String
)
