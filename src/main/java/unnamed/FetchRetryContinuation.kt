/*
 * Keeps a suspended call's saved values (pending lock, start time, last result, state label); on
 * resume it stores the result and re-enters owner.processState with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchRetryContinuation(
    private val owner: StateMachineHost,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var pendingRequest: RequestLock? = null
    var startTime: Long = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits of label unchanged.
        label = label or Int.MIN_VALUE
        return owner.processState(this)
    }
}
