package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Request para desparear a TV
 */
data class TvUnpairRequest(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("tv_id")
    val tvId: Int? = null
)
