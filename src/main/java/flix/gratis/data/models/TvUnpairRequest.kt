package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Request para desparear a TV
 */
data class TvUnpairRequest(
    @JsonKey("device_id")
    val deviceId: String? = null,
    @JsonKey("tv_id")
    val tvId: Int? = null
)
