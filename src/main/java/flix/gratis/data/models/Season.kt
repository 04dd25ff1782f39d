/*
 * Describes one season of a series as parsed by Gson, with SerializedName mapping snake_case JSON
 * keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and fields missing from
 * the JSON keep these values.
 */
data class Season(
    val id: Int = 0,
    @SerializedName("season_number") val seasonNumber: Int = 0,
    val name: String = "",
    val cover: String = "",
    @SerializedName("cover_big") val coverBig: String = "",
    val overview: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("episode_count") val episodeCount: Int = 0,
    @SerializedName("vote_average") val voteAverage: Float = 0f
)
