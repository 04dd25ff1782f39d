/*
 * Callback that takes a frame time and builds an AnimationInstance from the owner's converter and
 * current value. It starts the instance's first frame through AnimationLauncher and then publishes
 * it through resultRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimationStartLambda(
    val resultRef: Ref.ObjectRef<Any?>,
    val target: Any?,
    val owner: AnimationProgress,
    val config: AnimationConfig,
    val onEnd: AnimationCallback,
    val scale: Float,
    val callback: Function1<*, *>?
) : Function1<Any?, Unit> {

    override fun invoke(frameTime: Any?) {
        // The frame time must be a Number. It is truncated to Long and used for two of the
        // constructor's time arguments and for startFrame.
        val longValue = (frameTime as Number).toLong()
        val result = AnimationInstance(
            target,
            owner.converter(),
            config,
            longValue,
            owner.currentValue(),
            longValue,
            FrameCallback(0, onEnd)
        )
        AnimationLauncher.startFrame(result, longValue, scale, owner, onEnd, callback)
        // resultRef is set only after startFrame returns, so anything reading it during that call
        // still sees the previous element.
        resultRef.element = result
    }
}
