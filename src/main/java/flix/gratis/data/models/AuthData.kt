/*
 * Authentication payload whose fields are all nullable; dns, selected profile id and profiles
 * default to null.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AuthData(
    val token: String?,
    val user: User?,
    val dns: String? = null,
    @SerializedName("selected_profile_id") val selectedProfileId: Int? = null,
    val profiles: List<UserProfile>? = null
)
