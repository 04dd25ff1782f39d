/*
 * Category with an id, name and parent id, defaulting to zero.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class Category(
    val id: Int,
    val name: String,
    @SerializedName("parent_id") val parentId: Int = 0
)
