/*
 * Lists registered TV devices along with the active count and the device limit.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class TvDevicesData(
    val devices: List<TvDevice>,
    @SerializedName("active_count") val activeCount: Int,
    @SerializedName("max_devices") val maxDevices: Int
)
