package flix.gratis.data.models

import unnamed.s64

// ===== UNFOLLOW MATCH REQUEST =====

data class UnfollowMatchRequest(
    @s64("match_id")
    val matchId: String,
    @s64("device_id")
    val deviceId: String
)
