/*
 * Groups optional type and genre criteria with a sort order, RECENT by default.
 */
package flix.gratis.data.models

data class TrailerFilter(
    val type: TrailerType? = null,
    val genre: String? = null,
    val sortBy: TrailerSortBy = TrailerSortBy.RECENT
)
