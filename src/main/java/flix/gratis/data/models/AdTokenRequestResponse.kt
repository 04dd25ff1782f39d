package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

// Ad Token models
data class AdTokenRequestResponse(
    val token: String,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("min_watch_seconds") val minWatchSeconds: Int,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_id") val contentId: Int
)
