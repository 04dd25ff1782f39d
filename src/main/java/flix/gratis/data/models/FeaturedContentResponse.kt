package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

// Featured Content Response Model
data class FeaturedContentResponse(
    val success: Boolean,
    @SerializedName("use_custom")
    val useCustom: Boolean = false,
    val movies: List<FeaturedContentItem> = emptyList(),
    val series: List<FeaturedContentItem> = emptyList(),
    val combined: List<FeaturedContentItem> = emptyList()
)
