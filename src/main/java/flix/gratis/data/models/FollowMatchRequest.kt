package flix.gratis.data.models

import unnamed.JsonName

/**
 * Request para seguir uma partida, com os alertas desejados.
 */
data class FollowMatchRequest(
    @JsonName("fixture_id")  val fixtureId: Int,
    @JsonName("match_id")    val matchId: String,
    @JsonName("home_team")   val homeTeam: String,
    @JsonName("away_team")   val awayTeam: String,
    @JsonName("league_name") val leagueName: String,
    @JsonName("match_date")  val matchDate: String,
    @JsonName("device_id")   val deviceId: String,
    @JsonName("fcm_token")   val fcmToken: String,
    @JsonName("alert_goal")  val alertGoal: Boolean = true,
    @JsonName("alert_start") val alertStart: Boolean = true,
    @JsonName("alert_end")   val alertEnd: Boolean = true
)
