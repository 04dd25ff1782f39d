/*
 * Status check reply pairing a status string with its stream id.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CheckStatusResponse(
    val success: Boolean,
    val status: String,
    @SerializedName("stream_id") val streamId: Int
)
