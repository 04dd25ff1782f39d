package flix.gratis.data.models

import unnamed.JsonKey

data class TvDevice(
    val id: Int,
    @JsonKey("device_id") val deviceId: String,
    @JsonKey("device_name") val deviceName: String?,
    @JsonKey("device_model") val deviceModel: String?,
    @JsonKey("android_version") val androidVersion: String?,
    @JsonKey("app_version") val appVersion: String?,
    @JsonKey("last_access") val lastAccess: String?,
    @JsonKey("is_active") val isActive: Int,
    @JsonKey("created_at") val createdAt: String
) {
    /**
     * Only exactly 1 counts as active; 0, 2 or any other value reads as inactive.
     */
    val active: Boolean get() = isActive == 1
}
