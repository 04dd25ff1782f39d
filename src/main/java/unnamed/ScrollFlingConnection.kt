/*
 * Scroll deltas move the draggable offset through newOffsetForDelta, and the reported consumption
 * is only the y change actually applied. Before the child scrolls, only negative y deltas are
 * taken; after it, any leftover delta is. For flings, onDelta receives negative pre-fling velocity
 * only while the offset exceeds the smallest anchor, and it receives all post-fling velocity.
 */
package unnamed

/**
 * Nested scroll connection that passes vertical scroll deltas to the host's draggable state
 * and reports fling velocities to [onDelta].
 */
class ScrollFlingConnection(
    val state: ScrollHost,
    val onDelta: (Float) -> Unit,
) : ScrollConnection {
    override fun onPostScroll(i: Int, l: Long, l2: Long): Long {
        // Only i == 1 is handled; any other value consumes nothing.
        if (i != 1) return 0L
        val oldY = PackedOffset.getY(l2)
        val scroll = state.draggableState
        val newY = scroll.newOffsetForDelta(oldY)
        val p = scroll.offsetState
        // A NaN offset counts as 0: with newY 30, the method reports 30 consumed.
        val prev = if (p.getFloatValue().isNaN()) 0f else p.getFloatValue()
        p.setFloatValue(newY)
        val usedY = newY - prev
        return OffsetValue.packFloatPair(0f, usedY)
    }

    override suspend fun onPreFling(l: Long): Duration {
        val velocityY = Duration.getY(l)
        val current = state.draggableState.requireOffset()
        // With no anchors the minimum is NaN, so current > NaN is false and the fling passes
        // through untouched.
        val minScrollValue = state.draggableState.anchors().positions.values.minOrNull() ?: Float.NaN
        val consumed = when {
            // With velocity −500 and the offset above the smallest anchor, onDelta gets −500 and
            // the whole velocity is reported consumed.
            velocityY < 0f && current > minScrollValue -> {
                onDelta(velocityY)
                l
            }
            else -> 0L
        }
        return Duration(consumed)
    }

    override fun onPreScroll(i: Int, l: Long): Long {
        val oldY = PackedOffset.getY(l)
        // Positive y deltas are left for the child to scroll first.
        return if (oldY < 0f) {
            if (i == 1) {
                val scroll = state.draggableState
                val newY = scroll.newOffsetForDelta(oldY)
                val p = scroll.offsetState
                val prev = if (p.getFloatValue().isNaN()) 0f else p.getFloatValue()
                p.setFloatValue(newY)
                val usedY = newY - prev
                OffsetValue.packFloatPair(0f, usedY)
            } else {
                0L
            }
        } else {
            0L
        }
    }

    override suspend fun onPostFling(l: Long, l2: Long): Duration {
        val consumedY = Duration.getY(l2)
        onDelta(consumedY)
        // Reports all remaining velocity as consumed after passing its y part to onDelta.
        return Duration(l2)
    }
}
