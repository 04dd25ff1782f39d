/*
 * Holds one movie's details as decoded from JSON by Gson, with snake_case keys mapped through
 * SerializedName and every field given a default value.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key absent from the JSON keeps its default here, for example containerExtension stays mp4.
 */
data class MovieInfo(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    @SerializedName("original_title") val originalTitle: String? = null,
    val cover: String = "",
    val poster: String = "",
    val backdrop: List<String>? = null,
    val description: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    val genre: String = "",
    @SerializedName("release_date") val releaseDate: String = "",
    val year: String = "",
    val duration: String = "",
    @SerializedName("duration_secs") val durationSecs: Int = 0,
    val rating: Float = 0f,
    val country: String? = null,
    @SerializedName("youtube_trailer") val youtubeTrailer: String? = null,
    @SerializedName("tmdb_id") val tmdbId: Int? = null,
    @SerializedName("container_extension") val containerExtension: String = "mp4"
)
