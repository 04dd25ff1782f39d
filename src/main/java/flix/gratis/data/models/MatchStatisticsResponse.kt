/*
 * Pairs a success flag with per-team statistics, where data is null unless supplied.
 */
package flix.gratis.data.models

data class MatchStatisticsResponse(
    val success: Boolean,
    val data: List<TeamStatistics>? = null
)
