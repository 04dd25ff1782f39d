/*
 * Holds one page of trailer results along with paging fields for requesting further pages.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class TrailersData(
    val trailers: List<TrailerApiItem>,
    val total: Int? = null,
    val page: Int = 1,
    @SerializedName("per_page") val perPage: Int = 20,
    @SerializedName("has_more") val hasMore: Boolean = false
)
