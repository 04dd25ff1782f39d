/*
 * Feeds each animation frame's value to decayProvider.scrollBy as a delta from lastValue and
 * passes scrollBy's result to decay. The animation is cancelled once the value's magnitude reaches
 * maxDeviceToDirectDistance, or when scrollBy's result differs from the delta by more than 0.5.
 * lastValue is caller-owned state that carries the previous frame's value.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SwipeDeltaLambda(
    val maxDeviceToDirectDistance: Float,
    val lastValue: Ref.FloatRef,
    val decayProvider: ScopeProvider,
    val decay: Function1<Float, Unit>
) : Lambda<Unit>(1), Function1<AnimationInstance<Float, AnimationVector1D>, Unit> {
    override fun invoke(p1: AnimationInstance<Float, AnimationVector1D>) {
        val floatValue = (p1.valueState.value as Number).toFloat()
        val absDistance = abs(floatValue)
        val absMaxDistance = abs(maxDeviceToDirectDistance)
        
        // Magnitudes are compared, so a limit of 25 is reached by both 25 and -30.
        if (absDistance >= absMaxDistance) {
            // Atingiu o limite: aplica o valor limitado, encerra a animação e corrige lastValue
            val clamped = SwipeBounds.clampTo(floatValue, maxDeviceToDirectDistance)
            val delta = clamped - lastValue.element
            val decayedDelta = decayProvider.scrollBy(delta)
            decay(decayedDelta)
            
            val residual = abs(delta - decayedDelta)
            // Example: delta 10 with scrollBy returning 9 leaves residual 1 > 0.5, so the
            // animation is cancelled.
            if (residual > 0.5f) p1.cancelAnimation()
            
            p1.cancelAnimation()
            // Storing the clampTo result makes any later delta relative to it rather than to the
            // raw frame value.
            lastValue.element = clamped
        } else {
            val delta = floatValue - lastValue.element
            val decayedDelta = decayProvider.scrollBy(delta)
            decay(decayedDelta)
            
            val residual = abs(delta - decayedDelta)
            if (residual > 0.5f) p1.cancelAnimation()
            
            lastValue.element = (p1.valueState.value as Number).toFloat()
        }
    }
}
