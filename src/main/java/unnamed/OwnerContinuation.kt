/*
 * Resumption object for StreamSession.stopStream: on resume it stores the result, sets label's
 * sign bit as a resumed marker, then reenters stopStream with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(
    val owner: StreamSession,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var firstResult: Any? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.stopStream(this as Continuation<Unit?>)
    }
}
