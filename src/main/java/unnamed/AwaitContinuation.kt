/*
 * Continuation for AwaitSource.await. Each resume stores the result, sets the top bit of label
 * while keeping its lower bits, and re-enters owner.await with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitContinuation(val owner: AwaitSource, impl: ContinuationImpl?) : ContinuationImpl(impl) {

    var safeContinuation: SafeContinuation<*>? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.await(this)
    }
}
