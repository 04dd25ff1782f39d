package flix.gratis.data.models

import unnamed.JsonKey

/**
 * activeCount and maxDevices are separate fields, not derived from the devices list.
 */
data class TvDevicesData(
    val devices: List<TvDevice>,
    @JsonKey("active_count") val activeCount: Int,
    @JsonKey("max_devices") val maxDevices: Int
)
