/*
 * Holds the app's general settings read from JSON, with SerializedName mapping snake_case keys
 * such as min_version_code onto the camelCase properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only name and version lack Kotlin defaults; inappUpdateType is a plain string defaulting to
 * immediate, and maintenanceMessage defaults to empty.
 */
data class AppInfo(
    val name: String,
    val version: String,
    @SerializedName("min_version_code") val minVersionCode: Int = 1,
    @SerializedName("play_store_url") val playStoreUrl: String = "",
    @SerializedName("force_update") val forceUpdate: Boolean = false,
    @SerializedName("inapp_update_enabled") val inappUpdateEnabled: Boolean = false,
    @SerializedName("inapp_update_type") val inappUpdateType: String = "immediate",
    @SerializedName("update_message") val updateMessage: String = "Uma nova versão do app está disponível. Por favor, atualize para continuar usando.",
    @SerializedName("maintenance_mode") val maintenanceMode: Boolean = false,
    @SerializedName("maintenance_message") val maintenanceMessage: String = ""
)
