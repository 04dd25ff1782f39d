/*
 * Describes one registered TV device as read from JSON, with string timestamps and an integer
 * active flag.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class TvDevice(
    val id: Int,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_model") val deviceModel: String?,
    @SerializedName("android_version") val androidVersion: String?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("last_access") val lastAccess: String?,
    @SerializedName("is_active") val isActive: Int,
    @SerializedName("created_at") val createdAt: String
) {
    /**
     * Only exactly 1 counts as active; 0 or any other value gives false.
     */
    val active: Boolean get() = isActive == 1
}
