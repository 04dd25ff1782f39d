/*
 * Goal tallies; Kotlin's keyword "for" is mapped to goalsFor via SerializedName.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class GoalsBlock(
    @SerializedName("for")
    val goalsFor: Int,
    val against: Int
)
