package flix.gratis.data.models

import unnamed.s64

/**
 * Device fields default to null, so callers may omit them; only username, email and password are
 * required.
 */
data class RegisterRequest(
    val username: String,
    val email: String,
    val password: String,
    @s64("device_id")
    val deviceId: String? = null,
    @s64("device_name")
    val deviceName: String? = null,
    @s64("device_model")
    val deviceModel: String? = null,
    @s64("android_version")
    val androidVersion: String? = null,
    @s64("app_version")
    val appVersion: String? = null,
    @s64("fcm_token")
    val fcmToken: String? = null
)
