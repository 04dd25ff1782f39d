package flix.gratis.data.models

import unnamed.JsonName

/**
 * maxDevices defaults to 1; currentDeviceId may be null.
 */
data class DevicesData(
    val devices: List<UserDevice>,
    @JsonName("current_device_id") val currentDeviceId: String?,
    @JsonName("max_devices") val maxDevices: Int = 1
)
