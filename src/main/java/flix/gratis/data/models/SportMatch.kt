/*
 * Describes one sports fixture as read by Gson from snake_case JSON.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only minute, both scores and both logos are nullable, so code reading a match must handle them
 * being absent.
 */
data class SportMatch(
    val id: String,
    @SerializedName("fixture_id") val fixtureId: Int,
    val status: String,
    val minute: String?,
    val league: String,
    val country: String,
    @SerializedName("home_team") val homeTeam: String,
    @SerializedName("away_team") val awayTeam: String,
    @SerializedName("home_score") val homeScore: Int?,
    @SerializedName("away_score") val awayScore: Int?,
    @SerializedName("home_logo") val homeLogo: String?,
    @SerializedName("away_logo") val awayLogo: String?,
    @SerializedName("start_time") val startTime: String
)
