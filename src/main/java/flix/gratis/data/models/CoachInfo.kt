/*
 * Coach identity with a name and an optional photo value.
 */
package flix.gratis.data.models

data class CoachInfo(
    val id: Int,
    val name: String,
    val photo: String?
)
