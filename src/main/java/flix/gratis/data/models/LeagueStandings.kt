/*
 * Wraps a single league whose info carries the grouped standings table.
 */
package flix.gratis.data.models

data class LeagueStandings(
    val league: LeagueInfo
)
