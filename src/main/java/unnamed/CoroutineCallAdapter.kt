/*
 * Suspends the caller until an okhttp-backed ApiCall finishes. The call is adapted to an
 * AsyncCall, and a CancellableWaiter wraps the intercepted continuation. Cancelling the waiter
 * runs CallCanceller on the call, and the enqueued ContinuationCallback completes the waiter.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import okhttp3.Call

/**
 * Suspende até a chamada assíncrona terminar; o último argumento é a continuação.
 */
class CoroutineCallAdapter(
    requestSpec: RequestSpec,
    callFactory: Call.Factory,
    converter: ResponseConverter,
    private val callAdapter: ApiCallAdapter,
) : ServiceCallMethod(requestSpec, callFactory, converter) {

    override fun adapt(call: ApiCall, args: Array<Any?>): Any? {
        val asyncCall = callAdapter.adapt(call) as AsyncCall
        // The continuation must be the last element of args; an empty array throws here, before
        // the try block.
        val continuation = args[args.size - 1] as Continuation<Any?>
        return try {
            val waiter = CancellableWaiter(1, continuation.intercepted())
            waiter.initCancellability()
            waiter.invokeOnCancellation(CallCanceller(asyncCall, 2))
            asyncCall.enqueue(ContinuationCallback(waiter, 13))
            waiter.getResult()
        } catch (e: Exception) {
            CoroutineErrors.suspendAndThrow(continuation, e)
        }
    }
}
