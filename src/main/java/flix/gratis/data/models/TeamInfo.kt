/*
 * Holds a team's integer id, name and logo string, without colors.
 */
package flix.gratis.data.models

data class TeamInfo(
    val id: Int,
    val name: String,
    val logo: String
)
