/*
 * Holds one match event, where assist, detail and comments are nullable.
 */
package flix.gratis.data.models

data class MatchEvent(
    val time: EventTime,
    val team: TeamInfo,
    val player: PlayerInfo,
    val assist: PlayerInfo?,
    val type: String,
    val detail: String?,
    val comments: String?
)
