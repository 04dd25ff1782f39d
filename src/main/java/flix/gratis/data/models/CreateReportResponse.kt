package flix.gratis.data.models

import unnamed.JsonField

/**
 * Holds only the id read from the key report_id.
 */
data class CreateReportResponse(
    @JsonField("report_id") val reportId: Int
)
