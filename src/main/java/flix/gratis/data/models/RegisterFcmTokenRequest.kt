package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Register FCM token request
 */
data class RegisterFcmTokenRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("fcm_token")
    val fcmToken: String,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("device_model")
    val deviceModel: String? = null,
    @SerializedName("android_version")
    val androidVersion: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null
)
