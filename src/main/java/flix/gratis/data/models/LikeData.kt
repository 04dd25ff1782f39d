package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

// Interaction Response Models
data class LikeData(
    @SerializedName("is_liked") val isLiked: Boolean = false,
    @SerializedName("like_count") val likeCount: Int = 0,
    val likes: Int = 0
)
