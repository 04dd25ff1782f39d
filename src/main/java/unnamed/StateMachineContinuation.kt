@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(@JvmField val outerState: ShowDetailsViewModel, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    @JvmField
    var stateOwner: ShowDetailsViewModel? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var resultFlags: Int = 0

    /**
     * Stores the resumed value and sets the top bit of resultFlags, keeping the lower bits, before
     * passing this continuation back to resumeStateMachine.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result object, as generated continuations do
        this.result = result.value
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return ShowDetailsViewModel.resumeStateMachine(outerState, this)
    }
}
