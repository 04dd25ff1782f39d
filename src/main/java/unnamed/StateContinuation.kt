/*
 * Continuation for ImageStateLoader.loadImage. It saves the resumed result, sets the top bit of
 * label while keeping its other bits, and then calls loadImage again with itself; state keeps an
 * ImageState across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var state: ImageState? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return ImageStateLoader.loadImage(null, this)
    }
}
