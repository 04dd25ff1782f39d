package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Configuração de atualização APK para uma plataforma (Mobile ou TV).
 */
data class ApkPlatformUpdate(
    val enabled: Boolean = false,
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("version_name") val versionName: String = "",
    @SerializedName("apk_url") val apkUrl: String = "",
    val size: Long = 0,
    val changelog: String = "",
    val force: Boolean = false
)
