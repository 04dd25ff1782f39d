/*
 * Gson-mapped model of the current plan, renaming the snake_case expiry and activity keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CurrentPlanInfo(
    val id: Int?,
    val name: String? = null,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("is_active")
    val isActive: Boolean = false
)
