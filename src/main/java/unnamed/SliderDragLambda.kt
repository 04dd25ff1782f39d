/*
 * Per-frame animation callback that clamps the animated value toward maxDelta's sign and hands the
 * step since the last frame to limiter.consume. It cancels the animation when the limiter takes
 * less or the value was clamped.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class SliderDragLambda(
    private val maxDelta: Float,
    private val accumulated: Ref.FloatRef,
    private val limiter: ScopeProvider,
) : (AnimationProgress) -> Unit {

    override fun invoke(progress: AnimationProgress) {
        val newDelta = when {
            maxDelta > 0f ->
                (progress.valueState.value as Number).toFloat().coerceAtMost(maxDelta)
            maxDelta < 0f ->
                (progress.valueState.value as Number).toFloat().coerceAtLeast(maxDelta)
            else ->
                0f
        }

        val delta = newDelta - accumulated.element
        val adjusted = limiter.consume(delta)
        if (delta != adjusted || newDelta != (progress.valueState.value as Number).toFloat()) {
            progress.cancel()
        }

        // accumulated grows by the full delta, not by the consumed amount. For example, value 12,
        // maxDelta 10 and accumulated 4 give a delta of 6, and the animation is cancelled because
        // 10 differs from 12.
        accumulated.element += delta
    }
}
