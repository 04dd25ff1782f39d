/*
 * Continuation for a suspending host call: each resume stores the result, sets label's high bit,
 * and re-enters host.process with itself, which keeps cached state and label between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReentrantStateMachine(val host: StateMachineHost, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var cached: CachedState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the call as resumed before re-entering the host
        label = label or Int.MIN_VALUE
        return host.process(this)
    }
}
