package flix.gratis.data.models

import unnamed.JsonName

// Interaction Response Models
data class LikeData(
    @JsonName("is_liked") val isLiked: Boolean = false,
    @JsonName("like_count") val likeCount: Int = 0,
    val likes: Int = 0
)
