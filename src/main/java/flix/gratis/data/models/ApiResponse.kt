/*
 * Generic envelope pairing a success flag and a payload of type T with an optional error string.
 */
package flix.gratis.data.models

data class ApiResponse<T>(
    val success: Boolean,
    val data: T,
    val error: String? = null
)
