/*
 * Heartbeat reply with an active flag; next_heartbeat defaults to 30 when not passed.
 */
package flix.gratis.data.api

data class HeartbeatData(
    val active: Boolean,
    val next_heartbeat: Int = 30
)
