/*
 * Same fields as TeamInfo plus colors, which default to null when omitted.
 */
package flix.gratis.data.models

data class TeamInfoWithColors(
    val id: Int,
    val name: String,
    val logo: String,
    val colors: TeamColors? = null
)
