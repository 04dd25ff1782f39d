package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Profile action request
 */
data class ProfileActionRequest(
    val action: String? = null,
    @SerializedName("profile_id")
    val profileId: Int? = null,
    val name: String? = null,
    val pin: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("is_kids")
    val isKids: Boolean? = null,
    @SerializedName("maturity_level")
    val maturityLevel: Int? = null,
    @SerializedName("is_admin")
    val isAdmin: Boolean? = null
)
