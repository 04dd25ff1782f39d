@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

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
        // A further suspension is passed straight up, so the caller stays suspended too. A completed
        // call returns its value as is; the base continuation wraps it in a Result.
        return runner.execute(null, 0, null, this)
    }
}
