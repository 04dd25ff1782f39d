/*
 * Gson model of a device list, the current device id and a device cap.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class DevicesData(
    val devices: List<UserDevice>,
    @SerializedName("current_device_id") val currentDeviceId: String?,
    @SerializedName("max_devices") val maxDevices: Int = 1
)
