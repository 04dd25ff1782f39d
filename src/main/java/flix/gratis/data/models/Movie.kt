package flix.gratis.data.models

import unnamed.JsonName

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. containerExtension
 * falls back to "mp4" and the nullable text fields to null. JsonName annotates backing fields, not
 * constructor parameters.
 */
data class Movie(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val poster: String = "",
    val rating: Float = 0f,
    @field:JsonName("rating_5based")
    val rating5Based: Float = 0f,
    @field:JsonName("category_id")
    val categoryId: Int = 0,
    @field:JsonName("container_extension")
    val containerExtension: String = "mp4",
    val added: String? = null,
    @field:JsonName("is_adult")
    val isAdult: Boolean = false,
    @field:JsonName("stream_icon")
    val streamIcon: String = "",
    @field:JsonName("cover")
    val cover: String = "",
    val year: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    @field:JsonName("release_date")
    val releaseDate: String? = null,
    val duration: String? = null
)
