/*
 * On each drag event, stores the packed offset and reads its main-axis coordinate. For a reversed
 * owner, that coordinate is measured from the viewport's far end. The handle offset is subtracted
 * and the result is pushed into owner.offsetState. For example, viewport 1000, main axis 300,
 * reversed, handle 50 gives 650.
 */
package unnamed

class OffsetUpdateLambda(val owner: ComposableScope) : suspend (DragStartScope, PackedOffset) -> Unit {
    var lastOffset: Long = 0L

    override suspend fun invoke(dragScope: DragStartScope, offset: PackedOffset) {
        lastOffset = offset.packedValue
        val dragPosition = if (owner.isReversed) {
            owner.viewportSize.current() - PackedOffset.mainAxis(lastOffset)
        } else {
            PackedOffset.mainAxis(lastOffset)
        }
        val newOffset = dragPosition - owner.handleOffset.current()
        owner.offsetState.update(newOffset)
    }
}
