/*
 * Gson envelope carrying a success flag, nullable device data and error text.
 */
package flix.gratis.data.models

data class DevicesResponse(
    val success: Boolean,
    val data: DevicesData?,
    val error: String?
)
