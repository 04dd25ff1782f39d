package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Request para parear a TV com o servidor
 */
data class TvPairRequest(
    val code: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_name")
    val deviceName: String,
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("android_version")
    val androidVersion: String,
    @SerializedName("app_version")
    val appVersion: String
)
