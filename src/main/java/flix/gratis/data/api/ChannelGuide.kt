/*
 * Holds one guide channel with loosely typed ids; getters turn ids into Int and missing names or
 * programs into empty values.
 */
package flix.gratis.data.api

// Channel guide item
data class ChannelGuide(
    val channel_id: Any?,
    val channel_name: String?,
    val channel_icon: String?,
    val category_id: Any?,
    val programs: List<TvProgram>?
) {
    /**
     * Numbers truncate to Int; "7" gives 7, while "abc", null or other types give 0.
     */
    fun getCategoryIdInt(): Int = when (category_id) {
        is Number -> category_id.toInt()
        is String -> category_id.toIntOrNull() ?: 0
        else -> 0
    }
    fun getChannelIdInt(): Int = when (channel_id) {
        is Number -> channel_id.toInt()
        is String -> channel_id.toIntOrNull() ?: 0
        else -> 0
    }
    fun getChannelNameStr(): String = channel_name ?: ""
    fun getProgramsList(): List<TvProgram> = programs ?: emptyList()
}
