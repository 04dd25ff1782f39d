/*
 * Holds a guide category, exposing its loosely typed fields as non-null values.
 */
package flix.gratis.data.api

data class TvGuideCategory(
    val id: Any?,  // String o Number
    val name: String?
) {
    /**
     * "7" and 7 both give 7; "x" gives 0.
     */
    val categoryId: Int
        get() = when (id) {
            is Number -> id.toInt()
            is String -> id.toIntOrNull() ?: 0
            else -> 0
        }

    val categoryName: String
        get() = name ?: ""
}
