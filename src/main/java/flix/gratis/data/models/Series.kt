package flix.gratis.data.models

import unnamed.s64

/**
 * Every field has a default, so Series() builds an empty one. Only backdropPath, youtubeTrailer,
 * episodeRunTime and lastModified may be null; year and releaseDate stay strings.
 */
data class Series(
    val id: Int = 0,
    val name: String = "",
    val cover: String = "",
    val poster: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    val genre: String = "",
    @s64("release_date") val releaseDate: String = "",
    val year: String = "",
    val rating: Float = 0f,
    @s64("rating_5based") val rating5Based: Float = 0f,
    @s64("category_id") val categoryId: Int = 0,
    @s64("backdrop_path") val backdropPath: List<String>? = null,
    @s64("youtube_trailer") val youtubeTrailer: String? = null,
    @s64("episode_run_time") val episodeRunTime: String? = null,
    @s64("last_modified") val lastModified: String? = null
)
