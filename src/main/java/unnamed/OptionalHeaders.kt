/*
 * Four optional values, each defaulting to null, so callers set only the ones they have.
 */
package unnamed

data class OptionalHeaders(
    val cacheKey: String? = null,
    val rywToken: String? = null,
    val retryCount: Int? = null,
    val sessionDuration: Long? = null,
)
