/*
 * Scoped coroutine that, when run as a Runnable, cancels itself with a DeadlineCancellation naming
 * its timeout; its display name also reports that timeout.
 */
package unnamed

import kotlin.coroutines.Continuation

class DeadlineCoroutine(
    val timeoutMillis: Long,
    continuation: Continuation<*>
) : ScopedCoroutine(continuation, continuation.context), Runnable {
    override fun displayName(): String {
        return "${super.displayName()}(timeMillis=$timeoutMillis)"
    }

    override fun run() {
        DelayResolver.resolve(scopeContext)
        val message = "Timed out waiting for $timeoutMillis ms"
        cancelWithCause(DeadlineCancellation(message, this))
    }
}
