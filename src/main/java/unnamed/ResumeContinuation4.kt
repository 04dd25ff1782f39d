/*
 * Resumes a suspended call by feeding it back to owner.delay(0L, this) after saving the incoming
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation4 : ContinuationImpl {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField val owner: DelayProvider

    constructor(owner: DelayProvider, completion: ContinuationImpl?) : super(completion) {
        this.owner = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit and leaves the step number in the low
        // bits unchanged.
        label = label or Int.MIN_VALUE
        return owner.delay(0L, this)
    }
}
