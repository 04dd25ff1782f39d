/*
 * Pairs a page of OfflineReport entries with its ReportPagination; neither field is nullable.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class MyReportsData(
    @SerializedName("reports") val reports: List<OfflineReport>,
    @SerializedName("pagination") val pagination: ReportPagination
)
