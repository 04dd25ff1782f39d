package unnamed

import kotlin.coroutines.resume

/**
 * Completion node bound to a continuation: kind 0 cancels the continuation when the
 * job is cancelling, any other kind resumes it when the job completes.
 */
class ContinuationCompletionNode(
    private val continuation: SuspendedContinuation<Unit>,
    private val kind: Int,
) : CompletionNode() {

    override val onCancelling: Boolean
        get() = when (kind) {
            0 -> true
            else -> false
        }

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val cancellationCause = continuation.getCancellationCause(job)
                if (continuation.isReusable()) {
                    // Hands the cause over to the dispatched continuation while it is claimed for reuse
                    val dispatched = continuation.delegate as DispatchingContinuation<*>
                    val updater = DispatchingContinuation.reusableContinuationUpdater
                    while (true) {
                        val state = updater.get(dispatched)
                        // While the continuation is claimed for reuse, the cause is stored instead
                        // of cancelling now; the claiming side picks it up.
                        if (state == CoroutineSymbols.REUSABLE_CLAIMED) {
                            if (updater.compareAndSet(dispatched, CoroutineSymbols.REUSABLE_CLAIMED, cancellationCause)) {
                                return
                            }
                        } else {
                            // A stored Throwable means a cause was already handed over, so this
                            // invocation does nothing.
                            if (state is Throwable) {
                                return
                            }
                            // Any other state is cleared to null and normal cancellation follows.
                            // A failed compare-and-set rereads the state and retries.
                            if (updater.compareAndSet(dispatched, state, null)) {
                                break
                            }
                        }
                    }
                }
                continuation.cancel(cancellationCause)
                // Only non-reusable continuations drop their parent handle here.
                if (!continuation.isReusable()) {
                    continuation.detachChild()
                }
            }
            else -> continuation.resume(Unit)
        }
    }
}
