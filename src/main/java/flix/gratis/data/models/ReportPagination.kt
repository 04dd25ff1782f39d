package flix.gratis.data.models

import unnamed.s64

/**
 * All four counts are required non-null Ints; none is derived or checked here.
 */
data class ReportPagination(
    @s64("current_page")
    val currentPage: Int,
    @s64("per_page")
    val perPage: Int,
    @s64("total")
    val total: Int,
    @s64("total_pages")
    val totalPages: Int
)
