package flix.gratis.data.models

import unnamed.JsonName

// Featured Content Response Model
data class FeaturedContentResponse(
    val success: Boolean,
    @JsonName("use_custom")
    val useCustom: Boolean = false,
    val movies: List<FeaturedContentItem> = emptyList(),
    val series: List<FeaturedContentItem> = emptyList(),
    val combined: List<FeaturedContentItem> = emptyList()
)
