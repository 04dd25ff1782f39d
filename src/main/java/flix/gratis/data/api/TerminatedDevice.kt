/*
 * Describes one entry in StreamData.terminated_devices; only device_id is required, and both name
 * fields may be null.
 */
package flix.gratis.data.api

data class TerminatedDevice(
    val device_id: String,
    val device_name: String?,
    val content_name: String?
)
