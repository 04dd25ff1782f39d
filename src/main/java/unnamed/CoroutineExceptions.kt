/*
 * Runs a completion handler with an optional cause. If the handler throws, the original cause is
 * attached to that exception as suppressed, unless it is null or is the same exception.
 */
package unnamed

object CoroutineExceptions {
    @JvmStatic
    suspend fun invokeAndSuppress(
        receiver: FlowEmitter,
        block: suspend (FlowEmitter, Throwable?) -> Any?,
        cause: Throwable?
    ) {
        try {
            block(receiver, cause)
        } catch (handlerException: Throwable) {
            // Skips adding the cause when it is the handler's own exception, since an exception
            // can't suppress itself.
            if (!(cause === null || cause === handlerException)) {
                handlerException.addSuppressed(cause)
            }
            throw handlerException
        }
    }
}
