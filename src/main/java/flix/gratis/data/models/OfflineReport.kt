package flix.gratis.data.models

import unnamed.JsonField

/**
 * Fields without a default must be supplied. seriesName, seasonNumber, episodeNumber, description
 * and resolvedAt default to null, so content outside a series can leave them out.
 */
data class OfflineReport(
    @field:JsonField("id") val id: Int,
    @field:JsonField("content_type") val contentType: String,
    @field:JsonField("content_id") val contentId: Int,
    @field:JsonField("content_name") val contentName: String,
    @field:JsonField("series_name") val seriesName: String? = null,
    @field:JsonField("season_number") val seasonNumber: Int? = null,
    @field:JsonField("episode_number") val episodeNumber: Int? = null,
    @field:JsonField("report_type") val reportType: String,
    @field:JsonField("description") val description: String? = null,
    @field:JsonField("status") val status: String,
    @field:JsonField("created_at") val createdAt: String,
    @field:JsonField("resolved_at") val resolvedAt: String? = null
)
