/*
 * Lets one request at a time be published as observable state, suspending its caller until that
 * request's continuation is resumed elsewhere.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RequestGate {
    @JvmField
    val mutex = SuspendLock()

    @JvmField
    val pendingRequest: ParcelableMutableState<ComposeState2?> =
        StateFactory.createState(null, StatePolicies.structural)

    suspend fun fetchByName(name: String): Any? {
        return withLockedRequest(RequestKey(name, 1))
    }

    suspend fun withLockedRequest(key: RequestKey): Any? {
        mutex.lock()
        try {
            try {
                // Publishes the request and waits until it is resumed.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val cancellable = CancellableTask(1, continuation.intercepted())
                    cancellable.initCancellability()
                    pendingRequest.value = ComposeState2(key, cancellable)
                    cancellable.getResult()
                }
            } finally {
                // Cleared before unlocking, so a waiting caller's newly published request cannot
                // be wiped by this cleanup.
                pendingRequest.value = null
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
