/*
 * Called with an animation frame: it syncs the frame into the animatable's state, then clamps the
 * frame value to bounds. If clamping altered the value, it writes the clamped value into both
 * states, notifies onChange, finishes the frame and sets the shared changed flag. Otherwise it
 * only notifies onChange.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateUpdateLambda(
    private val animatable: AnimatedValue<Any?, *>,
    private val callback: AnimationCallback,
    private val onChange: ((AnimatedValue<Any?, *>) -> Unit)?,
    private val changed: Ref.BooleanRef,
) : (AnimationInstance) -> Unit {
    override fun invoke(frame: AnimationInstance) {
        syncAnimationState(frame, animatable.internalState)
        val valueState = frame.valueState

        val animValue = animatable.coerceToBounds(valueState.value)
        if (animValue != valueState.value) {
            animatable.internalState.state.value = animValue
            callback.state.value = animValue

            onChange?.invoke(animatable)

            frame.finish()
            changed.element = true
        } else {
            onChange?.invoke(animatable)
        }
    }
}
