/*
 * Wraps one PlayerInfo in an object that holds it under the player field.
 */
package flix.gratis.data.models

data class PlayerLineup(
    val player: PlayerInfo
)
