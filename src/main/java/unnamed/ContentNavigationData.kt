/*
 * Plain pair of a content type string and an id string.
 */
package unnamed

data class ContentNavigationData(
    val type: String,
    val id: String
)
