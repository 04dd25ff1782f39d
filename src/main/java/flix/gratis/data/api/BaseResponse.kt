/*
 * Generic reply with a success flag, an optional error and optional untyped key-value data.
 */
package flix.gratis.data.api

data class BaseResponse(
    val success: Boolean,
    val error: String? = null,
    val data: Map<String, Any>? = null
)
