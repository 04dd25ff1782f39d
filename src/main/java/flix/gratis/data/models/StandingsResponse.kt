/*
 * Wraps a standings reply in a success flag and an optional list of league standings.
 */
package flix.gratis.data.models

data class StandingsResponse(val success: Boolean, val data: List<LeagueStandings>? = null)
