/*
 * Holds one viewing profile, the element type of User.profiles, mapped from JSON by Gson.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * When built in code, maturityLevel defaults to 18 and isKids, isAdmin and hasPin to false. The
 * pin field is separate from the hasPin flag.
 */
data class UserProfile(
        val id: Int,
        val name: String,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("is_kids") val isKids: Boolean = false,
        @SerializedName("maturity_level") val maturityLevel: Int = 18,
        @SerializedName("is_admin") val isAdmin: Boolean = false,
        @SerializedName("has_pin") val hasPin: Boolean = false,
        val pin: String? = null,
        @SerializedName("created_at") val createdAt: String? = null
)
