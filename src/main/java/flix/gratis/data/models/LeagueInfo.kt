package flix.gratis.data.models

/**
 * Standing table - standings grouped as a 2D list.
 */
data class LeagueInfo(
    val id: Int,
    val name: String,
    val country: String,
    val logo: String,
    val flag: String?,
    val season: Int,
    val standings: List<List<StandingItem>>
)
