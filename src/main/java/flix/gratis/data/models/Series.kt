/*
 * Holds one series' catalog details read through Gson, with SerializedName mapping snake_case keys
 * onto camelCase properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters default, giving a no-argument constructor, so absent JSON fields keep these
 * defaults and dates stay unparsed strings.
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
    @SerializedName("release_date") val releaseDate: String = "",
    val year: String = "",
    val rating: Float = 0f,
    @SerializedName("rating_5based") val rating5Based: Float = 0f,
    @SerializedName("category_id") val categoryId: Int = 0,
    @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
    @SerializedName("youtube_trailer") val youtubeTrailer: String? = null,
    @SerializedName("episode_run_time") val episodeRunTime: String? = null,
    @SerializedName("last_modified") val lastModified: String? = null
)
