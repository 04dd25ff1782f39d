/*
 * Describes one TV program and converts its loosely typed id, timestamps and progress into plain
 * Kotlin values. Each accessor takes a Number or a numeric String and falls back to zero or an
 * empty string on null or unparsable input.
 */
package flix.gratis.data.api

data class TvProgram(
    val id: Any?,
    val title: String?,
    val description: String?,
    val start: String?,
    val end: String?,
    val start_timestamp: Any?,  // String o Number
    val stop_timestamp: Any?,  // String o Number
    val is_live: Boolean = false,
    val progress: Any? = 0f,  // String o Number
    val is_future: Boolean = false,
    val has_reminder: Boolean = false
) {
    /**
     * Integer 12 yields "12", but a Double 12.0 yields "12.0".
     */
    val programId: String
        get() = when (id) {
            is Number -> id.toString()
            is String -> id
            else -> ""
        }
        
    val programTitle: String
        get() = title ?: ""
        
    val programDescription: String
        get() = description ?: ""
        
    /**
     * A fractional Number is truncated, so 12.9 yields 12.
     */
    val startTimestamp: Long
        get() = when (start_timestamp) {
            is Number -> start_timestamp.toLong()
            is String -> start_timestamp.toLongOrNull() ?: 0L
            else -> 0L
        }
        
    val stopTimestamp: Long
        get() = when (stop_timestamp) {
            is Number -> stop_timestamp.toLong()
            is String -> stop_timestamp.toLongOrNull() ?: 0L
            else -> 0L
        }
        
    /**
     * "0.5" gives 0.5f; "50%" gives 0f.
     */
    val progressFloat: Float
        get() = when (progress) {
            is Number -> progress.toFloat()
            is String -> progress.toFloatOrNull() ?: 0f
            else -> 0f
        }
}
