/*
 * One team's league-table row: rank, points, goal difference and season totals.
 */
package flix.gratis.data.models

data class StandingItem(val rank: Int, val team: TeamInfo, val points: Int, val goalsDiff: Int, val group: String?, val form: String?, val status: String?, val description: String?, val all: StatsBlock)
