/*
 * Holds the state for StreamSession.sendHeartbeat: on resume it stores the result, sets the sign
 * bit of label and calls sendHeartbeat again with itself as the continuation, which gives that
 * call back its saved label and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OuterSuspendContinuation(val session: StreamSession, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var cachedItem: Any? = null
    var cachedResult: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return StreamSession.sendHeartbeat(session, null, this)
    }
}
