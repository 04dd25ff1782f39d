/*
 * Groups active streams with their count, the limit and whether another may start.
 */
package flix.gratis.data.api

data class ActiveStreamsData(
    val streams: List<ActiveStream>,
    val active_count: Int,
    val max_streams: Int,
    val can_start_new: Boolean
)
