/*
 * Holds one playback stream on a device, with its token, content and timing strings.
 */
package flix.gratis.data.api

data class ActiveStream(
    val stream_token: String,
    val device_id: String,
    val device_name: String?,
    val content_type: String,
    val content_id: Int,
    val content_name: String?,
    val started_at: String,
    val last_heartbeat: String
)
