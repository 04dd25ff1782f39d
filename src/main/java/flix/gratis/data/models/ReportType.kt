/*
 * Describes one report category by string id, display name, icon and description, each read from
 * the JSON key of the same name.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class ReportType(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("description") val description: String
)
