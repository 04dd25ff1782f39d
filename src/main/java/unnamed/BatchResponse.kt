/*
 * Batch call result: code, optional id translations, operations and retry-after seconds.
 */
package unnamed

class BatchResponse(
    val result: ResultCode,
    val idTranslations: Map<String, String>? = null,
    val operations: List<Operation>? = null,
    val retryAfterSeconds: Int? = null,
)
