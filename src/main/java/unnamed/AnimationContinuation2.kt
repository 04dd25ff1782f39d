/*
 * Saves the suspended locals of AnimationOwner.runAnimation between resumptions: invokeSuspend
 * stores the resumed value, sets the top bit of stateBits, and re-enters runAnimation with zero,
 * null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnimationContinuation2(
    @JvmField val host: AnimationOwner,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var owner: AnimationOwner? = null
    @JvmField var animationSpec: SpringAnimationSpec? = null
    @JvmField var index: Int = 0
    
    @JvmField var result: Any? = null
    @JvmField var stateBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateBits = stateBits or Int.MIN_VALUE
        return host.runAnimation(0, null, this)
    }
}
