package flix.gratis.data.models

import unnamed.JsonName

/**
 * Timestamps and ids may be null, while title, description, start and end never are.
 */
data class EpgItem(
    val id: String?,
    @JsonName("epg_id")
    val epgId: String?,
    val title: String,
    val description: String,
    val start: String,
    val end: String,
    @JsonName("start_timestamp")
    val startTimestamp: Long?,
    @JsonName("stop_timestamp")
    val stopTimestamp: Long?,
    val lang: String?,
    @JsonName("channel_id")
    val channelId: String?
)
