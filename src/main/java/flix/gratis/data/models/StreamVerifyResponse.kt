package flix.gratis.data.models

import unnamed.s64

/**
 * Only valid is non-null; the other fields may be null or absent.
 */
data class StreamVerifyResponse(val valid: Boolean, @s64("content_type") val contentType: String?, @s64("content_id") val contentId: Int?, @s64("expires_at") val expiresAt: String?)
