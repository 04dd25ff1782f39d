/*
 * Response carrying the id assigned to a newly created report.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CreateReportResponse(
    @SerializedName("report_id") val reportId: Int
)
