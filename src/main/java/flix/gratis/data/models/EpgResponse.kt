package flix.gratis.data.models

import unnamed.JsonName

/**
 * The data list is non-null, though it may be empty.
 */
data class EpgResponse(
    val success: Boolean,
    @JsonName("stream_id")
    val streamId: Int,
    val data: List<EpgItem>
)
