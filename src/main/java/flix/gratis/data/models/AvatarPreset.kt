/*
 * One preset avatar: id, name, url and grouping category.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AvatarPreset(
    val id: Int,
    val name: String,
    @SerializedName("url") val url: String,
    val category: String
)
