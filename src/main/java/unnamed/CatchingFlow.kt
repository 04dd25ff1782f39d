package unnamed

/**
 * Flow that runs [exceptionHandler] once the upstream completes: with the failure
 * before rethrowing it, or with `null` after a normal completion.
 */
internal class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val exceptionHandler: suspend DownloadFlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: DownloadFlowCollector<T>) {
        val exception = try {
            upstream.collect(collector)
            null
        } catch (e: Throwable) {
            e
        }
        if (exception != null) {
            // The handler sees the failure before the original exception is rethrown.
            invokeAndSuppress(ThrowableWrapper(exception), exceptionHandler, exception)
            throw exception
        }

        // After a normal completion the handler gets null and emits through a wrapper bound to the
        // current coroutine context.
        val wrapper = ContinuationCollector(collector, currentCoroutineContext())
        try {
            wrapper.exceptionHandler(null)
        } finally {
            // Released in finally, so this happens even when the handler throws.
            wrapper.releaseIntercepted()
        }
    }
}
