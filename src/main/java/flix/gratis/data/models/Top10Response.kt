/*
 * Wraps a list of ranked items; data, source and error may each be null.
 */
package flix.gratis.data.models

data class Top10Response(
    val success: Boolean,
    val data: List<Top10Item>?,
    val source: String?,
    val error: String?
)
