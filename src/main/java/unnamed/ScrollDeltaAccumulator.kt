/*
 * Callback that adds a derived change to accumulatedOffset on each call: with accumulatedOffset 10
 * and value 25, the delta 15 goes through tracker.c and g, the result feeds o34.a together with
 * scrollState.a, and the second argument is ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScrollDeltaAccumulator(
    @JvmField val accumulatedOffset: Ref.FloatRef,
    @JvmField val velocityTracker: o34,
    @JvmField val scrollState: m34
) : Lambda<Unit>(2), Function2<Float, Float, Unit> {
    override fun invoke(value: Float, other: Float) {
        val delta = value - accumulatedOffset.element
        val tracker = velocityTracker
        val nanos = tracker.g(tracker.c(delta))
        val state = scrollState.a
        val change = tracker.c(tracker.f(o34.a(state, state.h, nanos, 1)))
        accumulatedOffset.element += change
    }
}
