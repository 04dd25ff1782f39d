package flix.gratis.data.models

/**
 * Configurações de atualização de APK.
 * Separa atualizações para Mobile e TV.
 */
data class ApkUpdate(
    val mobile: ApkPlatformUpdate = ApkPlatformUpdate(),
    val tv: ApkPlatformUpdate = ApkPlatformUpdate()
)
