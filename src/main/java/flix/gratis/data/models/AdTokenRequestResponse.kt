package flix.gratis.data.models

import unnamed.s64

// Ad Token models
data class AdTokenRequestResponse(
    val token: String,
    @s64("expires_at") val expiresAt: String,
    @s64("min_watch_seconds") val minWatchSeconds: Int,
    @s64("content_type") val contentType: String,
    @s64("content_id") val contentId: Int
)
