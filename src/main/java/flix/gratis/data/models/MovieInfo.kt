package flix.gratis.data.models

import unnamed.s64

/**
 * Every property has a default, so an instance can be built with no arguments; containerExtension
 * falls back to "mp4" and the optional fields to null.
 */
data class MovieInfo(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    @s64("original_title") val originalTitle: String? = null,
    val cover: String = "",
    val poster: String = "",
    val backdrop: List<String>? = null,
    val description: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    val genre: String = "",
    @s64("release_date") val releaseDate: String = "",
    val year: String = "",
    val duration: String = "",
    @s64("duration_secs") val durationSecs: Int = 0,
    val rating: Float = 0f,
    val country: String? = null,
    @s64("youtube_trailer") val youtubeTrailer: String? = null,
    @s64("tmdb_id") val tmdbId: Int? = null,
    @s64("container_extension") val containerExtension: String = "mp4"
)
