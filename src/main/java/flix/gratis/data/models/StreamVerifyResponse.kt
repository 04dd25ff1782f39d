/*
 * Holds a Gson-decoded stream check: a required valid flag plus nullable content type, id and
 * expiry text.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class StreamVerifyResponse(val valid: Boolean, @SerializedName("content_type") val contentType: String?, @SerializedName("content_id") val contentId: Int?, @SerializedName("expires_at") val expiresAt: String?)
