/*
 * Reports whether a stream is active or was terminated, keeping terminated_at and last_heartbeat
 * as raw strings.
 */
package flix.gratis.data.api

data class StreamStatusData(
    val is_active: Boolean,
    val was_terminated: Boolean = false,
    val terminated_at: String? = null,
    val last_heartbeat: String? = null,
    val message: String? = null
)
