/*
 * Pairs a success flag with team lineups, where data is null unless supplied.
 */
package flix.gratis.data.models

data class MatchLineupsResponse(
    val success: Boolean,
    val data: List<TeamLineup>? = null
)
