package flix.gratis.data.models

import unnamed.JsonField

/**
 * Only the first four fields are required; description and the series fields default to null when
 * omitted.
 */
data class CreateOfflineReportRequest(
    @JsonField("content_type") val contentType: String,
    @JsonField("content_id") val contentId: Int,
    @JsonField("content_name") val contentName: String,
    @JsonField("report_type") val reportType: String,
    @JsonField("description") val description: String? = null,
    @JsonField("series_name") val seriesName: String? = null,
    @JsonField("season_number") val seasonNumber: Int? = null,
    @JsonField("episode_number") val episodeNumber: Int? = null
)
