package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Request para parear a TV com o servidor
 */
data class TvPairRequest(
    val code: String,
    @JsonKey("device_id")
    val deviceId: String,
    @JsonKey("device_name")
    val deviceName: String,
    @JsonKey("device_model")
    val deviceModel: String,
    @JsonKey("android_version")
    val androidVersion: String,
    @JsonKey("app_version")
    val appVersion: String
)
