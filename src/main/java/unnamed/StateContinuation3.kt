/*
 * Continuation that resumes ContinueWatchingViewModel.refreshSession after it suspends.
 * invokeSuspend stores the result and sets the sign bit of label, then calls refreshSession again
 * with this object, so the call knows it is resuming rather than starting fresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
// ContinuationImpl is internal to the Kotlin standard library

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class `StateContinuation-3`(val owner: ContinueWatchingViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var suspendResult: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        label = label or Int.MIN_VALUE
        return owner.refreshSession(0, null, this)
    }
}
