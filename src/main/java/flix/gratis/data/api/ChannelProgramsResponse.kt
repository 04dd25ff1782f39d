/*
 * Response with a success flag, optional channel programs, and an error message.
 */
package flix.gratis.data.api

data class ChannelProgramsResponse(
    val success: Boolean,
    val channel_id: Int? = null,
    val current_time: Long? = null,
    val data: List<TvProgram>? = null,
    val error: String? = null
)
