@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumption state of [RequestRunner.execute]: saved locals, the last result and the label. */
class ExecutionContinuation(
    runner: RequestRunner,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Locals kept across suspension points. execute writes them before suspending and reads them
     * after resuming.
     */
    @JvmField var local0: Any? = null
    @JvmField var local1: Any? = null
    @JvmField var local2: Any? = null
    @JvmField var intLocal: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField val runner: RequestRunner = runner

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // execute is re-entered with this continuation. The null and 0 arguments are not the
        // original call values.
        val outcome = runner.execute(null, 0, null, this)
        // A further suspension is passed straight up, so the caller stays suspended too.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // A completed call wraps its value in a successful Result for the waiting continuation.
        return Result<Any?>(outcome)
    }
}
