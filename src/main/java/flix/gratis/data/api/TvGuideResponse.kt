/*
 * Guide reply: a success flag, plus optional time, categories, channels and error.
 */
package flix.gratis.data.api

data class TvGuideResponse(
    val success: Boolean,
    val current_time: Long? = null,
    val categories: List<TvGuideCategory>? = null,
    val data: List<ChannelGuide>? = null,
    val error: String? = null
)
