/*
 * Describes one featured entry as Gson decodes it, with category keys renamed from snake_case.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Type stays null when absent, while other fields fall back to defaults.
 */
data class FeaturedContentItem(
    val type: String? = null,
    val id: Int = 0,
    val name: String = "",
    val poster: String = "",
    val cover: String = "",
    val year: String = "",
    val rating: Float = 0f,
    @SerializedName("category_id") val categoryId: Int = 0,
    @SerializedName("category_name") val categoryName: String = ""
)
