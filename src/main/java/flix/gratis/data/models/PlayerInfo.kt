/*
 * Holds a player's id and name, while number, pos, grid and photo may be null.
 */
package flix.gratis.data.models

data class PlayerInfo(
    val id: Int,
    val name: String,
    val number: Int?,
    val pos: String?,
    val grid: String? = null,
    val photo: String? = null
)
