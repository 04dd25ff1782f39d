/*
 * Holds the payload of a start reply, with defaults of 30 for heartbeat_interval and 0 for
 * terminated_streams.
 */
package flix.gratis.data.api

data class StreamData(
    val stream_token: String,
    val message: String? = null,
    val heartbeat_interval: Int = 30,
    val terminated_streams: Int = 0,
    val terminated_devices: List<TerminatedDevice>? = null
)
