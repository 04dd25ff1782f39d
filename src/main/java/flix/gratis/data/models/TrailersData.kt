package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Absent fields default to page 1, 20 per page, no further pages.
 */
data class TrailersData(
    val trailers: List<TrailerApiItem>,
    val total: Int? = null,
    val page: Int = 1,
    @JsonKey("per_page") val perPage: Int = 20,
    @JsonKey("has_more") val hasMore: Boolean = false
)
