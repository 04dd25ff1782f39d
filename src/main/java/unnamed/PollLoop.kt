package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun TaskScope.pollLoop(state: MutableBooleanState, source: PollSource): Nothing {
    // Each FrameStep receives this ref and may change it; the loop reads it again after every
    // frame.
    val fraction = Ref.FloatRef()
    fraction.element = 1f
    // Never returns normally; it ends only by an exception such as cancellation.
    while (true) {
        FrameTiming.onNextFrame(FrameStep(state, source, fraction, this))
        if (fraction.element == 0.0f) {
            // once the fraction has run out, wait for the observed flow before stepping again
            FlowOps.awaitFirst(SnapshotFlows.of(ScopedCall(this, 14)), ResumeCheck(2, null))
        }
    }
}
