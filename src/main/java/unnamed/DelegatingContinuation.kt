@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [DelegateOwner.continueWith] call; resuming it
 * re-enters that call with this continuation.
 */
class DelegatingContinuation(
    @JvmField val owner: DelegateOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var stateHolder: DelegateOwner? = null

    @JvmField
    var collector: ResultCollector? = null

    @JvmField
    var input: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // continueWith is re-entered with null, so this field is the only route for the result.
        this.input = result
        // sets the resume flag bit
        this.label = this.label or Int.MIN_VALUE
        return owner.continueWith(null, this)
    }
}
