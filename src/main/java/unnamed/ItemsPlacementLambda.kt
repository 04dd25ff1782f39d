/*
 * Places child items of precomputed layouts onto a canvas, choosing one of two paths from the
 * integer variant given at construction. Variant 0 treats every list entry as a LineLayout and
 * places each item at the line's offset plus the item's resolved position plus a delta. Any other
 * variant treats entries as SegmentLayout and reads stored x/y pairs. Both paths need positioning
 * to have run first: a layoutSize of Int.MIN_VALUE logs a failure and stops placement.
 */
package unnamed

import java.util.ArrayList

class ItemsPlacementLambda(
    private val items: ArrayList<Any>,
    private val stateHolder: MutableBooleanState,
    private val variant: Int
) : Function1<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) = when (variant) {
        0 -> placeLines(scope)
        else -> placeSegments(scope)
    }

    private fun placeLines(scope: CanvasScope) {
        val list = items
        val count = list.size
        for (i in 0 until count) {
            val line = list[i] as LineLayout
            val segments = line.placeables
            // Returning here abandons the remaining lines, while items of earlier lines stay
            // placed.
            if (line.layoutSize == Int.MIN_VALUE) {
                Logger2.fail("position() should be called first")
                return
            }
            val nItems = segments.size
            for (j in 0 until nItems) {
                val item = segments[j] as ItemSegment
                item.height
                val mainAxis = line.itemKey
                var lineStart = line.offset
                // The helper resolves the item's position from its index j and the line's itemKey;
                // that result is summed with the line offset and then with placementDelta.
                val itemPos = line.placementHelper.resolve(j, mainAxis)
                lineStart = OffsetMath.add(lineStart, itemPos)
                val crossOffset = line.placementDelta
                val finalOffset = OffsetMath.add(lineStart, crossOffset)
                CanvasScope.placeAt(scope, item, finalOffset)
            }
        }
        stateHolder.value
    }

    private fun placeSegments(scope: CanvasScope) {
        val list = items
        val count = list.size
        for (i in 0 until count) {
            val segment = list[i] as SegmentLayout
            val children = segment.placeables
            val crossAxis = segment.isVertical
            if (segment.layoutSize == Int.MIN_VALUE) {
                Logger2.fail("position() should be called first")
                return
            }
            val nChildren = children.size
            for (j in 0 until nChildren) {
                val item = children[j] as ItemSegment
                val positions = segment.placeableOffsets
                // placeableOffsets stores flat x/y pairs, so child j reads indices 2j and 2j+1;
                // child 3 reads 6 and 7.
                val coordIndex = j * 2
                var posX = positions[coordIndex]
                var posY = positions[coordIndex + 1]
                // Only the main-axis coordinate is mirrored: x for horizontal segments, y for
                // vertical ones. With layoutSize 100, posX 10 and width 20, the horizontal x
                // becomes 100 - 10 - 20 = 70.
                if (segment.reverseLayout) {
                    // reversed layout: mirror the position along the main axis
                    val totalWidth = if (crossAxis) posX else segment.layoutSize - posX - (if (crossAxis) item.height else item.width)
                    val totalHeight = if (crossAxis) segment.layoutSize - posY - (if (crossAxis) item.height else item.width) else posY
                    posX = totalWidth
                    posY = totalHeight
                }
                val origin = PackedInts.pack(posX, posY)
                val mainStart = segment.visualOffset
                val finalOffset = OffsetMath.add(origin, mainStart)
                // Vertical segments use placeAt, horizontal ones placeRelativeAt.
                if (crossAxis) {
                    CanvasScope.placeAt(scope, item, finalOffset)
                } else {
                    CanvasScope.placeRelativeAt(scope, item, finalOffset)
                }
            }
        }
        stateHolder.value
    }
}
