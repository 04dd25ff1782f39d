/*
 * Holds paging metadata for a report list: the current page, the page size, the overall total and
 * the page count, each mapped from a snake_case key.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class ReportPagination(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
