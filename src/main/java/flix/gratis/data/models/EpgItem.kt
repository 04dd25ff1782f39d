/*
 * Gson model of one programme-guide entry with its title, description, times, language and channel
 * ids.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Start and end stay raw strings beside the nullable numeric timestamps.
 */
data class EpgItem(
    val id: String?,
    @SerializedName("epg_id")
    val epgId: String?,
    val title: String,
    val description: String,
    val start: String,
    val end: String,
    @SerializedName("start_timestamp")
    val startTimestamp: Long?,
    @SerializedName("stop_timestamp")
    val stopTimestamp: Long?,
    val lang: String?,
    @SerializedName("channel_id")
    val channelId: String?
)
