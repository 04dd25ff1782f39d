/*
 * Continuation for a suspending owner.retry call. It saves the resumed result, sets the top bit of
 * label while keeping its other bits, and then calls owner.retry again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnimationContinuation(
    val owner: RetryHost,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {

    var callback: Function1<Any?, Any?>? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.retry(null, 0f, null, this)
    }
}
