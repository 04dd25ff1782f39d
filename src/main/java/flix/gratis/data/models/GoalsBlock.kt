package flix.gratis.data.models

import unnamed.JsonName

/**
 * The JSON key "for" is a Kotlin keyword, so it maps to goalsFor.
 */
data class GoalsBlock(
    @JsonName("for")
    val goalsFor: Int,
    val against: Int
)
