/*
 * Flags which player features a stream supports, each read from a snake_case JSON key where
 * needed.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false, so a feature missing from the reply stays off.
 */
data class StreamFeatures(
    val chromecast: Boolean = false,
    @SerializedName("channel_switch") val channelSwitch: Boolean = false,
    val epg: Boolean = false,
    val episodes: Boolean = false,
    @SerializedName("quality_selector") val qualitySelector: Boolean = false,
    val pip: Boolean = false,
    @SerializedName("speed_control") val speedControl: Boolean = false,
    @SerializedName("external_player") val externalPlayer: Boolean = false
)
