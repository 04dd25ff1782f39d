/*
 * Continuation for StateOwner.refresh: on resumption it keeps the resumed value in result, sets
 * the sign bit of label and calls refresh again with itself; pending is not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateSuspendContinuation(
    @JvmField val controller: StateOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var pending: StateOwner? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return controller.refresh(this)
    }
}
