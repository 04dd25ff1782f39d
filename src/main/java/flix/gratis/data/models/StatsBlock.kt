/*
 * Counts matches played, won, drawn and lost, plus a block of goal figures.
 */
package flix.gratis.data.models

data class StatsBlock(val played: Int, val win: Int, val draw: Int, val lose: Int, val goals: GoalsBlock)
