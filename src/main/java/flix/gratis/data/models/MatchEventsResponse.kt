/*
 * Pairs a success flag with a list of match events, null unless supplied.
 */
package flix.gratis.data.models

data class MatchEventsResponse(
    val success: Boolean,
    val data: List<MatchEvent>? = null
)
