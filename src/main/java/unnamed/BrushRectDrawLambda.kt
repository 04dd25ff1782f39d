package unnamed

import kotlin.Unit

/**
 * Places [bounds] within the area given by [tint], aligned by [host]'s alignment
 * in left-to-right direction.
 */
class BrushRectDrawLambda(
    @JvmField val host: ParentHost,
    @JvmField val bounds: ItemSegment,
    @JvmField val tint: Long
) : (CanvasScope) -> Unit {
    /**
     * Aligns the segment's size within the tint area, always left to right, and places the segment
     * at that offset.
     */
    override fun invoke(scope: CanvasScope) {
        val alignment = host.alignment
        val segment = bounds
        CanvasScope.place(
            scope,
            segment,
            alignment.align(OffsetValue.packIntSize(segment.width, segment.height), tint, LayoutDirection.Ltr),
        )
    }
}
