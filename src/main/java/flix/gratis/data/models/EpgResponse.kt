/*
 * Gson envelope that returns guide entries for one stream id with a success flag.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class EpgResponse(
    val success: Boolean,
    @SerializedName("stream_id")
    val streamId: Int,
    val data: List<EpgItem>
)
