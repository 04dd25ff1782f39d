/*
 * Continuation that calls Default.resolve again with itself when resumed, first storing the
 * resumed value in result and setting the sign bit of label, so label 1 becomes Int.MIN_VALUE or 1
 * = -2147483647.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RefSuspendContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var resultRef: Ref.ObjectRef<Any?>? = null
    @JvmField var controller: FirstElementCollector? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return Default.resolve(null, this)
    }
}
