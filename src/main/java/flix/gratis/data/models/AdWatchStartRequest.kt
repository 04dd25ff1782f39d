package flix.gratis.data.models

import unnamed.s64

/**
 * Carries the same token and deviceId pair as AdValidateRequest, without watch outcome.
 */
data class AdWatchStartRequest(
    val token: String,
    @s64("device_id") val deviceId: String
)
