/*
 * Pairs a team's basic info with its list of statistic items.
 */
package flix.gratis.data.models

data class TeamStatistics(
    val team: TeamInfo,
    val statistics: List<StatItem>
)
