package flix.gratis.data.models

import unnamed.s64

/**
 * Both stream-token fields are required; the expiry stays a raw, unparsed String.
 */
data class AdValidateResponse(
    @s64("stream_token") val streamToken: String,
    @s64("stream_token_expires") val streamTokenExpires: String,
    @s64("content_type") val contentType: String,
    @s64("content_id") val contentId: Int
)
