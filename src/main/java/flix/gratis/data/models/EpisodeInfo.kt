/*
 * Carries episode metadata nested under Episode.info; Gson fills it, renaming snake_case keys such
 * as duration_secs via SerializedName.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class EpisodeInfo(
    val name: String = "",
    val plot: String? = null,
    val duration: String? = null,
    @SerializedName("duration_secs") val durationSecs: Int = 0,
    val rating: Float = 0f,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("movie_image") val movieImage: String? = null
)
