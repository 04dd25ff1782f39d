/*
 * Bridges a producer's channel closing to a suspended coroutine, and puts the cleanup block in a
 * finally so cancellation also reaches it.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the channel is closed, then always runs block
public suspend fun ProducerScope.awaitClose2(block: Function0<Unit>) {
    // Outside this producer's own context the call only logs and returns, so block never runs in
    // that case.
    if (kotlin.coroutines.coroutineContext.get(FlowKey.Key) !== this) {
        val message = "awaitClose() can only be invoked from the producer context"
        Logger2.p(message)
        return
    }
    try {
        // The close handler registered here holds the continuation; if the coroutine is cancelled
        // while waiting, suspendCancellableCoroutine throws and the finally still runs block.
        suspendCancellableCoroutine<Unit> { continuation -> (this as ProducerChannel).invokeOnClose(ResumeOnClose(continuation)) }
    } finally {
        block()
    }
}
