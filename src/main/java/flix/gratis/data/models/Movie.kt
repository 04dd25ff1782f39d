package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. containerExtension
 * falls back to "mp4" and the nullable text fields to null. SerializedName annotates backing fields, not
 * constructor parameters.
 */
data class Movie(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val poster: String = "",
    val rating: Float = 0f,
    @field:SerializedName("rating_5based")
    val rating5Based: Float = 0f,
    @field:SerializedName("category_id")
    val categoryId: Int = 0,
    @field:SerializedName("container_extension")
    val containerExtension: String = "mp4",
    val added: String? = null,
    @field:SerializedName("is_adult")
    val isAdult: Boolean = false,
    @field:SerializedName("stream_icon")
    val streamIcon: String = "",
    @field:SerializedName("cover")
    val cover: String = "",
    val year: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    @field:SerializedName("release_date")
    val releaseDate: String? = null,
    val duration: String? = null
)
