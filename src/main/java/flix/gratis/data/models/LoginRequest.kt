/*
 * Carries login credentials and device details for Gson; device and app fields map to snake_case
 * JSON keys, while username, email and fcmToken may stay null.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    val username: String? = null,
    val email: String? = null,
    val password: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("android_version")
    val androidVersion: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("fcm_token")
    val fcmToken: String? = null
)
