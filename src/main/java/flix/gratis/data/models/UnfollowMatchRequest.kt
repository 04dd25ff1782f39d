package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

// ===== UNFOLLOW MATCH REQUEST =====

data class UnfollowMatchRequest(
    @SerializedName("match_id")
    val matchId: String,
    @SerializedName("device_id")
    val deviceId: String
)
