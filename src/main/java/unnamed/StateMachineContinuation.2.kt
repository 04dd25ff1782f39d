@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(
    @JvmField val owner: StateMachineHost,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var frame: CachedState? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption for owner.step, while the lower bits keep
        // the saved label.
        this.label = label or Int.MIN_VALUE
        return owner.step(this)
    }
}
