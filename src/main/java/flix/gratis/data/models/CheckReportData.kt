/*
 * Tells whether a report already exists, optionally carrying that OfflineReport.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CheckReportData(
    @SerializedName("already_reported") val alreadyReported: Boolean,
    @SerializedName("report") val report: OfflineReport? = null
)
