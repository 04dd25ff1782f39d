/*
 * Immutable screen state for a sports listing: match lists by status, followed match IDs, a
 * follow-confirmation dialog, details of a selected match, messages and ad settings.
 */
package flix.gratis.data.models

/**
 * Every field has a default, so SportsUiState() is an empty, idle state. Detail lists default to
 * null, not empty, so "not loaded" stays apart from "loaded but empty".
 */
data class SportsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isVip: Boolean = false,
    val selectedDate: String? = null,
    val liveMatches: List<SportMatch> = emptyList(),
    val upcomingMatches: List<SportMatch> = emptyList(),
    val finishedMatches: List<SportMatch> = emptyList(),
    val followedIds: Set<String> = emptySet(),
    val error: String? = null,
    val successMessage: String? = null,
    val showFollowDialog: Boolean = false,
    val pendingFollowMatch: SportMatch? = null,
    val selectedMatch: SportMatch? = null,
    val statistics: List<TeamStatistics>? = null,
    val lineups: List<TeamLineup>? = null,
    val events: List<MatchEvent>? = null,
    val standings: List<LeagueStandings>? = null,
    val isLoadingDetails: Boolean = false,
    val admobConfig: AdmobConfig? = null,
    val applovinConfig: ApplovinConfig? = null
)
