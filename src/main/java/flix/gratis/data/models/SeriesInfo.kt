/*
 * Holds one series' details, its season list and its episodes grouped under string keys, filled by
 * Gson from snake_case JSON through the SerializedName mappings.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson leaves
 * fields absent from the JSON at these defaults.
 */
data class SeriesInfo(
    val id: Int = 0,
    val name: String = "",
    val title: String? = null,
    val cover: String = "",
    val poster: String = "",
    val backdrop: List<String>? = null,
    val plot: String = "",
    val cast: String = "",
    val director: String? = null,
    val genre: String = "",
    @SerializedName("release_date")
    val releaseDate: String = "",
    val year: String = "",
    val rating: Float = 0f,
    @SerializedName("rating_5based")
    val rating5Based: Float = 0f,
    @SerializedName("youtube_trailer")
    val youtubeTrailer: String? = null,
    @SerializedName("episode_run_time")
    val episodeRunTime: String? = null,
    val seasons: List<Season> = emptyList(),
    val episodes: Map<String, List<Episode>> = emptyMap(),
    @SerializedName("total_seasons")
    val totalSeasons: Int = 0,
    @SerializedName("total_episodes")
    val totalEpisodes: Int = 0
)
