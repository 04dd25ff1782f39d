/*
 * Runs a decay animation from initialValue through AnimationLauncher, with FloatSnapCallback
 * sharing the currentValue and lastValue refs, and returns currentValue at the end.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

suspend fun LaunchScope.FloatSnapAnimation(
    initialValue: Float,
    settings: AnimationSettings,
    onValueChange: FloatValueCallback
): Float {
    // Magnitudes of 1 or less, e.g. 0.5 or -1, return unchanged with no animation, and so does
    // NaN.
    if (!(Math.abs(initialValue) > 1f)) return initialValue

    val currentValue = Ref.FloatRef()
    currentValue.element = initialValue
    val lastValue = Ref.FloatRef()
    val animator = AnimatableFactory.animationState(28, 0f, initialValue)

    try {
        AnimationLauncher.animateDecay(
            animator,
            settings.spec,
            false,
            FloatSnapCallback(lastValue, onValueChange, currentValue, settings)
        )
    } catch (e: CancellationException) {
        // On cancellation the result is the animator's value at that moment.
        currentValue.element = (animator.currentValue() as Number).toFloat()
    }
    return currentValue.element
}
