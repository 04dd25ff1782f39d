/*
 * Request body naming, by its stream token, the stream that the terminate_remote call should end.
 */
package flix.gratis.data.api

data class TerminateRemoteRequest(
    val target_stream_token: String
)
