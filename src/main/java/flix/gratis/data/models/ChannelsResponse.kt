/*
 * Channel list reply with a count, the list and an optional string-keyed grouping.
 */
package flix.gratis.data.models

data class ChannelsResponse(
    val success: Boolean,
    val total: Int,
    val data: List<Channel>,
    val grouped: Map<String, List<Channel>>? = null
)
