package flix.gratis.data.models

import unnamed.s64

/**
 * Here deviceId is an Int, while the register models hold device_id as a String.
 */
data class RemoveDeviceRequest(
    @s64("device_id")
    val deviceId: Int
)
