package flix.gratis.data.models

import unnamed.s64

/**
 * Every field has a default; only overview and airDate may be null.
 */
data class Season(
    val id: Int = 0,
    @s64("season_number") val seasonNumber: Int = 0,
    val name: String = "",
    val cover: String = "",
    @s64("cover_big") val coverBig: String = "",
    val overview: String? = null,
    @s64("air_date") val airDate: String? = null,
    @s64("episode_count") val episodeCount: Int = 0,
    @s64("vote_average") val voteAverage: Float = 0f
)
