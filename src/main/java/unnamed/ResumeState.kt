/*
 * Continuation for StateMachineHost.process. Each resume stores the result, sets the top bit of
 * label and re-enters process with itself; spilledValue and spilledLong are extra storage slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeState(val owner: StateMachineHost, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    var spilledValue: Any? = null
    var spilledLong: Long = 0

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.process(this)
    }
}
