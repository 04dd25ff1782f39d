/*
 * Gson-mapped reply carrying a stream token and its expiry string, plus the content type and id it
 * refers to.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AdValidateResponse(
    @SerializedName("stream_token") val streamToken: String,
    @SerializedName("stream_token_expires") val streamTokenExpires: String,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_id") val contentId: Int
)
