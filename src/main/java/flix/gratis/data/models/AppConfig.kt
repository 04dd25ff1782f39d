package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Configuração geral do aplicativo
 */
data class AppConfig(
    val app: AppInfo,
    val admob: AdmobConfig,
    val applovin: ApplovinConfig? = null,
    val protection: ProtectionConfig,
    val tv: TvConfig? = null,
    @SerializedName("app_notice") val appNotice: AppNotice? = null,
    val features: AppFeatures? = null,
    @SerializedName("apk_update") val apkUpdate: ApkUpdate? = null
)
