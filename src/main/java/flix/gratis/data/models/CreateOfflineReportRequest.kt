/*
 * Request body for reporting a content item, serialized by Gson with snake_case JSON keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only the first four fields must be passed; the series, season, episode and description fields
 * default to null.
 */
data class CreateOfflineReportRequest(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("content_name") val contentName: String,
    @SerializedName("report_type") val reportType: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("series_name") val seriesName: String? = null,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    @SerializedName("episode_number") val episodeNumber: Int? = null
)
