package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Request para seguir uma partida, com os alertas desejados.
 */
data class FollowMatchRequest(
    @SerializedName("fixture_id")  val fixtureId: Int,
    @SerializedName("match_id")    val matchId: String,
    @SerializedName("home_team")   val homeTeam: String,
    @SerializedName("away_team")   val awayTeam: String,
    @SerializedName("league_name") val leagueName: String,
    @SerializedName("match_date")  val matchDate: String,
    @SerializedName("device_id")   val deviceId: String,
    @SerializedName("fcm_token")   val fcmToken: String,
    @SerializedName("alert_goal")  val alertGoal: Boolean = true,
    @SerializedName("alert_start") val alertStart: Boolean = true,
    @SerializedName("alert_end")   val alertEnd: Boolean = true
)
