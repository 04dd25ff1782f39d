/*
 * Pairs optional uniform colors for outfield players and goalkeeper; either may be null.
 */
package flix.gratis.data.models

data class TeamColors(
    val player: UniformColors?,
    val goalkeeper: UniformColors?
)
