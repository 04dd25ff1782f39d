package flix.gratis.data.models

import unnamed.JsonName

/**
 * Only id and deviceId are required non-null. If omitted, isActive defaults to true and isCurrent
 * to false.
 */
data class UserDevice(
        val id: Int,
        @JsonName("device_id") val deviceId: String,
        @JsonName("device_name") val deviceName: String?,
        @JsonName("device_model") val deviceModel: String?,
        @JsonName("android_version") val androidVersion: String?,
        @JsonName("app_version") val appVersion: String?,
        @JsonName("last_access") val lastAccess: String?,
        @JsonName("is_active") val isActive: Boolean = true,
        @JsonName("is_current") val isCurrent: Boolean = false,
        @JsonName("created_at") val createdAt: String?
)
