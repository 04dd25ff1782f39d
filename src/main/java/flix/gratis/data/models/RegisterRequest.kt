/*
 * Carries sign-up credentials and optional device details for a JSON request body. Username, email
 * and password have no @SerializedName, so Gson uses their property names as keys, while the
 * nullable device fields use snake_case keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    val username: String,
    val email: String,
    val password: String,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("device_name")
    val deviceName: String? = null,
    @SerializedName("device_model")
    val deviceModel: String? = null,
    @SerializedName("android_version")
    val androidVersion: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("fcm_token")
    val fcmToken: String? = null
)
