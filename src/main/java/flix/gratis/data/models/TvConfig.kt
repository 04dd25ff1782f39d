package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Every field has a default, so a config with missing keys still builds; by default no update is
 * forced.
 */
data class TvConfig(
    val version: String = "1.0.0",
    @JsonKey("min_version_code") val minVersionCode: Int = 1,
    @JsonKey("play_store_url") val playStoreUrl: String = "",
    @JsonKey("force_update") val forceUpdate: Boolean = false,
    @JsonKey("inapp_update_enabled") val inappUpdateEnabled: Boolean = false,
    @JsonKey("inapp_update_type") val inappUpdateType: String = "immediate",
    @JsonKey("update_message") val updateMessage: String = "Uma nova versão do app está disponível para sua TV. Por favor, atualize para continuar usando."
)
