/*
 * Request body carrying current and new password under snake_case JSON keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String
)
