/*
 * Wraps a device id under the device_id key; unlike RegisterRequest's string device id, this one
 * is an Int.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class RemoveDeviceRequest(
    @SerializedName("device_id")
    val deviceId: Int
)
