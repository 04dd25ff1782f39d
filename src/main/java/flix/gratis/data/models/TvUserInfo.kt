package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Información del usuario autorizado
 */
data class TvUserInfo(
    val username: String,
    val email: String,
    @SerializedName("plan_name")
    val planName: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?
)
