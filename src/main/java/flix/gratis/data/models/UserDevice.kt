/*
 * Describes one registered device as parsed by Gson, mapping keys such as device_id and is_current
 * onto camelCase properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only id and deviceId are non-null. The name, model, version and timestamp fields may be absent.
 * isActive defaults to true and isCurrent to false when the class is built in code.
 */
data class UserDevice(
        val id: Int,
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("device_model") val deviceModel: String?,
        @SerializedName("android_version") val androidVersion: String?,
        @SerializedName("app_version") val appVersion: String?,
        @SerializedName("last_access") val lastAccess: String?,
        @SerializedName("is_active") val isActive: Boolean = true,
        @SerializedName("is_current") val isCurrent: Boolean = false,
        @SerializedName("created_at") val createdAt: String?
)
