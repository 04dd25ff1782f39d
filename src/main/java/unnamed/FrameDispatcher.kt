/*
 * Parks coroutines until a frame arrives, then resumes each with what its onFrame callback returns
 * for that frame time. Only the awaitFrame call that finds the queue empty invokes onNewAwaiters.
 * sendFrame swaps the queue with a spare list under the lock before resuming. If onNewAwaiters
 * throws, the error is kept in failureCause, every queued waiter fails with it, and later
 * awaitFrame calls fail at once.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FrameDispatcher(@JvmField val onNewAwaiters: AwaiterCallback) : FrameClock {
    @JvmField
    var failureCause: Throwable? = null

    @JvmField
    val lock = Any()

    @JvmField
    var awaiters = ArrayList<FrameContinuation<*>>()

    /**
     * Becomes the next awaiters list after each swap, so no list is allocated per frame.
     */
    @JvmField
    var spareList = ArrayList<FrameContinuation<*>>()

    /**
     * Set to 1 when a waiter enters an empty queue, and back to 0 when the queue is drained or
     * failed.
     */
    @JvmField
    val hasAwaiters = AtomicFlag(0)

    /**
     * Resumes every waiting callback with the given frame time.
     */
    fun sendFrame(frameTime: Long) {
        synchronized(lock) {
            val toResume = awaiters
            awaiters = spareList
            spareList = toResume
            hasAwaiters.set(0)

            for (i in 0 until toResume.size) {
                @Suppress("UNCHECKED_CAST")
                val awaiter = toResume[i] as FrameContinuation<Any?>
                // An exception from one onFrame reaches only that waiter's continuation, and the
                // others still resume.
                val result = runCatching { awaiter.onFrame.invoke(frameTime) }
                awaiter.continuation.resumeWith(result)
            }
            // Emptied so this list can serve as the spare on the next swap.
            toResume.clear()
        }
    }

    override suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = SuspendedCall<R>(1, uCont.intercepted())
        cont.prepare()
        val awaiter = FrameContinuation(cont, onFrame)

        run {
            val hasNewAwaiters = synchronized(lock) {
                val cause = failureCause
                if (cause != null) {
                    cont.resumeWith(Result.failure(cause))
                    return@run
                }

                // Only the change from empty to non-empty reports true, so onNewAwaiters runs once
                // per batch.
                val empty = awaiters.isEmpty()
                awaiters.add(awaiter)
                if (empty) {
                    hasAwaiters.set(1)
                }
                empty
            }
            cont.onCancel(AwaitContext(this, awaiter, 15))

            // Runs outside the lock.
            if (hasNewAwaiters) {
                try {
                    onNewAwaiters.invoke()
                } catch (e: Throwable) {
                    // fail every pending awaiter with the first error
                    synchronized(lock) {
                        if (failureCause == null) {
                            failureCause = e
                            for (i in 0 until awaiters.size) {
                                awaiters[i].continuation.resumeWith(Result.failure(e))
                            }
                            awaiters.clear()
                            hasAwaiters.set(0)
                        }
                    }
                }
            }
        }
        cont.result()
    }
}
