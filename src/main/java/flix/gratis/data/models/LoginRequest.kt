package flix.gratis.data.models

import unnamed.s64

/**
 * Username and email both default to null; password and all device fields must be given.
 */
data class LoginRequest(
    val username: String? = null,
    val email: String? = null,
    val password: String,
    @s64("device_id")
    val deviceId: String,
    @s64("device_name")
    val deviceName: String,
    @s64("device_model")
    val deviceModel: String,
    @s64("android_version")
    val androidVersion: String,
    @s64("app_version")
    val appVersion: String,
    @s64("fcm_token")
    val fcmToken: String? = null
)
