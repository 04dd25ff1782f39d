package flix.gratis.data.models

import unnamed.s64

/**
 * Both reports and pagination are required and non-null, with no defaults.
 */
data class MyReportsData(
    @s64("reports") val reports: List<OfflineReport>,
    @s64("pagination") val pagination: ReportPagination
)
