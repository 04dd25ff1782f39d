/*
 * Holds one report as decoded by Gson, each property bound to a snake_case JSON key via a
 * field-level SerializedName. Series, episode, description and resolution fields are nullable;
 * timestamps stay strings.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Null defaults only help Kotlin callers; Gson sets these fields by reflection.
 */
data class OfflineReport(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("content_type") val contentType: String,
    @field:SerializedName("content_id") val contentId: Int,
    @field:SerializedName("content_name") val contentName: String,
    @field:SerializedName("series_name") val seriesName: String? = null,
    @field:SerializedName("season_number") val seasonNumber: Int? = null,
    @field:SerializedName("episode_number") val episodeNumber: Int? = null,
    @field:SerializedName("report_type") val reportType: String,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("status") val status: String,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("resolved_at") val resolvedAt: String? = null
)
