/*
 * Holds one ranked entry, with its ranking position, view count and poster string.
 */
package flix.gratis.data.models

data class Top10Item(
    val ranking: Int,
    val id: Int,
    val name: String,
    val poster: String,
    val views: Int
)
