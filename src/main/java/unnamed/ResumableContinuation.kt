@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumableContinuation(completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the suspending function that it is being resumed
        label = label or Int.MIN_VALUE
        // This re-enters the same suspending function, with this continuation carrying its state.
        return ComposableSingletons2.runSuspending(this, null)
    }
}
