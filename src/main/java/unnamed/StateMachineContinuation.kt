/*
 * Holds the state of a suspended call for one of two owners and re-enters that owner on resume.
 * With an owner set, it stores the result and calls owner.step; otherwise it calls
 * ShowDetailsViewModel.resumeStateMachine with outerState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation(@JvmField val outerState: ShowDetailsViewModel?, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    @JvmField
    var stateOwner: ShowDetailsViewModel? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var resultFlags: Int = 0

    // The second form of this class (from StateMachineContinuation.2.kt) resumes a StateMachineHost.
    @JvmField var owner: StateMachineHost? = null
    @JvmField var frame: CachedState? = null
    @JvmField var label: Int = 0

    constructor(
        owner: StateMachineHost,
        completion: ContinuationImpl?,
    ) : this(null, completion) {
        this.owner = owner
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        owner?.let { owner ->
            this.result = result.value
            // The sign bit is ORed into label before re-entry; the step function reads it from
            // this object.
            this.label = label or Int.MIN_VALUE
            return owner.step(this)
        }
        // Keep the raw result object, as generated continuations do
        this.result = result.value
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // Without an owner, outerState must be non-null or the !! throws.
        return ShowDetailsViewModel.resumeStateMachine(outerState!!, this)
    }
}
