/*
 * Upload reply whose nullable avatar url comes from the avatar_url JSON key.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AvatarUploadResponse(
    @SerializedName("avatar_url") val avatarUrl: String?
)
