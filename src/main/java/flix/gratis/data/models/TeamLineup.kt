/*
 * One team's lineup: starters and substitutes, with nullable formation and coach.
 */
package flix.gratis.data.models

data class TeamLineup(
    val team: TeamInfoWithColors,
    val formation: String?,
    val startXI: List<PlayerLineup>,
    val substitutes: List<PlayerLineup>,
    val coach: CoachInfo?
)
