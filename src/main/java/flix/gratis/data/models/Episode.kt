/*
 * Describes one episode decoded by Gson; SerializedName maps snake_case keys onto these
 * properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so missing keys keep values such as season 1.
 */
data class Episode(
    val id: Int = 0,
    @SerializedName("episode_num") val episodeNum: Int = 0,
    val season: Int = 1,
    val title: String = "",
    val info: EpisodeInfo? = null,
    @SerializedName("container_extension") val containerExtension: String = "mp4",
    val added: String? = null,
    @SerializedName("custom_sid") val customSid: String? = null,
    @SerializedName("direct_source") val directSource: String? = null,
    val subtitles: List<Any>? = null
)
