/*
 * Gson body pairing an ad token with the device id, sent as snake_case keys.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AdWatchStartRequest(
    val token: String,
    @SerializedName("device_id") val deviceId: String
)
