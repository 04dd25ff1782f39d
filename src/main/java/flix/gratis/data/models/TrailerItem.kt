/*
 * Holds one trailer record whose snake_case JSON keys are mapped to properties through Gson's
 * SerializedName annotations, with Kotlin defaults used when an instance is built in code. The
 * computed properties below merge overlapping fields by picking the first non-null value, so
 * callers read display text, images, likes and flags without checking each source field
 * themselves.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Modelo unificado de trailer
 */
data class TrailerItem(
    // Identificacion
    val id: String,
    val type: TrailerType,
    val contentId: String? = null,

    // Contenido
    val name: String,
    val title: String? = null,
    val description: String? = null,
    val cover: String? = null,
    val poster: String? = null,
    val backdrop: String? = null,
    val plot: String? = null,

    // Metadatos
    val genre: String? = null,
    val year: String? = null,
    val rating: Float = 0f,

    // Video
    @SerializedName("youtube_trailer")
    val youtubeTrailer: String? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null,
    @SerializedName("video_type")
    val videoType: String = "youtube",
    @SerializedName("video_key")
    val videoKey: String? = null,
    @SerializedName("trailer_key")
    val trailerKey: String? = null,
    @SerializedName("trailer_name")
    val trailerName: String? = null,

    // Thumbnail
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    // Contenido asociado
    @SerializedName("content_name")
    val contentName: String? = null,
    @SerializedName("content_cover")
    val contentCover: String? = null,

    // Link externo
    @SerializedName("external_url")
    val externalUrl: String? = null,

    // Source: "storage" o "tmdb"
    val source: String = "tmdb",

    // Stats
    val duration: Int = 0,
    val views: Int = 0,
    val likes: Int = 0,
    @SerializedName("like_count")
    val likeCount: Int = 0,

    // User interaction states
    @SerializedName("is_liked")
    val isLiked: Boolean = false,
    @SerializedName("is_watched")
    val isWatched: Boolean = false
) {
    /**
     * Only a null title falls back to name, so an empty title is returned as is.
     */
    val displayTitle: String
        get() = title ?: name

    val displayDescription: String
        get() = description ?: plot ?: ""

    /**
     * Tries wide images first: thumbnail, backdrop, poster, cover, then the linked content's
     * cover; the result is null only when all five are null.
     */
    val displayCover: String?
        get() = thumbnailUrl ?: backdrop ?: poster ?: cover ?: contentCover

    val displayPoster: String?
        get() = poster ?: cover ?: contentCover

    /**
     * Either condition is enough, so source "tmdb" with videoType "mp4" still counts as storage.
     */
    val isFromStorage: Boolean
        get() = source == "storage" || videoType == "mp4"

    val isReels: Boolean
        get() = type == TrailerType.REELS

    /**
     * A positive likes value wins: likes 0 with likeCount 12 gives 12, while likes 3 with
     * likeCount 12 gives 3.
     */
    val totalLikes: Int
        get() = if (likes > 0) likes else likeCount

    /**
     * Blank text such as spaces counts as no link.
     */
    val hasExternalUrl: Boolean
        get() = !externalUrl.isNullOrBlank()
}
