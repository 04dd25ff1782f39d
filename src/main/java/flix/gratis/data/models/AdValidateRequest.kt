package flix.gratis.data.models

import unnamed.s64

/**
 * Every field is non-null with no default, so all four must be supplied.
 */
data class AdValidateRequest(
    val token: String,
    @s64("device_id") val deviceId: String,
    @s64("ad_completed") val adCompleted: Boolean,
    @s64("watch_duration") val watchDuration: Int
)
