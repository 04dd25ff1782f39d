/*
 * Holds one trailer record as Gson reads it from snake_case JSON keys and turns it into the app's
 * TrailerItem. toTrailerItem maps the contentType string to a TrailerType, drops placeholder
 * content ids and picks a display name. It also sends videoUrl into either the YouTube or the MP4
 * slot according to videoType.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class TrailerApiItem(
    val id: String,
    val source: String = "tmdb",
    val title: String? = null,
    val description: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("video_key") val videoKey: String? = null,
    @SerializedName("video_type") val videoType: String = "youtube",
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("content_type") val contentType: String = "movie",
    @SerializedName("content_id") val contentId: String? = null,
    @SerializedName("content_name") val contentName: String? = null,
    @SerializedName("content_cover") val contentCover: String? = null,
    @SerializedName("external_url") val externalUrl: String? = null,
    val duration: Int = 0,
    val views: Int = 0,
    val likes: Int = 0,
    val rating: Float? = null,
    @SerializedName("created_at") val createdAt: Long = 0
) {
    /**
     * Convert TrailerApiItem to TrailerItem
     */
    fun toTrailerItem(): TrailerItem {
        // Any contentType other than "series" or "reels", including unknown strings, becomes
        // MOVIE.
        val type = when (contentType) {
            "series" -> TrailerType.SERIES
            "reels" -> TrailerType.REELS
            else -> TrailerType.MOVIE
        }
        
        // Handle contentId - convert null/empty/invalid to null
        val validContentId = contentId?.takeIf { 
            // Numeric zeros such as "000" are dropped because toIntOrNull gives 0, while "007" is
            // kept; a non-numeric id like "abc" gives toIntOrNull null and so passes.
            it.isNotBlank() && it != "0" && it != "null" && it.toIntOrNull() != 0 
        }

        // The video URL is routed by videoType: youtube or mp4
        val resolvedContentName = contentName ?: title ?: "Trailer"
        // At most one of the two URL slots gets videoUrl; for a videoType other than "youtube" or
        // "mp4" both stay null, though videoType itself is still copied.
        val resolvedYoutubeUrl = if (videoType == "youtube") videoUrl else null
        val resolvedMp4Url = if (videoType == "mp4") videoUrl else null
        val resolvedThumbnailUrl = thumbnailUrl

        // contentCover fills both poster and backdrop, videoKey fills both videoKey and
        // trailerKey, and a missing rating becomes 0f.
        return TrailerItem(
            id = id,
            type = type,
            contentId = validContentId,
            name = resolvedContentName,
            title,
            description,
            poster = contentCover,
            backdrop = contentCover,
            rating = rating ?: 0f,
            youtubeTrailer = resolvedYoutubeUrl,
            videoUrl = resolvedMp4Url,
            videoType = videoType,
            videoKey = videoKey,
            trailerKey = videoKey,
            thumbnailUrl = resolvedThumbnailUrl,
            // Extra fields from API
            source = source,
            duration = duration,
            views = views,
            likes = likes,
            contentName = contentName,
            contentCover = contentCover,
            externalUrl = externalUrl
        )
    }
}
