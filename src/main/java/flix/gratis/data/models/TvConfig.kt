/*
 * Carries update settings for the TV app, mapping snake_case JSON keys to properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so TvConfig() builds a usable config with no arguments.
 */
data class TvConfig(
    val version: String = "1.0.0",
    @SerializedName("min_version_code") val minVersionCode: Int = 1,
    @SerializedName("play_store_url") val playStoreUrl: String = "",
    @SerializedName("force_update") val forceUpdate: Boolean = false,
    @SerializedName("inapp_update_enabled") val inappUpdateEnabled: Boolean = false,
    @SerializedName("inapp_update_type") val inappUpdateType: String = "immediate",
    @SerializedName("update_message") val updateMessage: String = "Uma nova versão do app está disponível para sua TV. Por favor, atualize para continuar usando."
)
