/*
 * Callable that measures one item in a horizontal layout for a given width. It forwards the
 * captured scope, size, measurable, offset, alignment and index to LayoutItemHelper.measureItem,
 * together with the default arrangement and the scope's layout direction.
 */
package unnamed

class LayoutItemLambda(
    val scope: LayoutScope,
    val size: Long,
    val measurable: LayoutMeasurable,
    val offset: Long,
    val alignment: ItemAlignment,
    val index: Int,
    val mode: Int
) : Function1<Int, Any?> {
    override fun invoke(width: Int): Any? {
        // Both branches pass identical arguments, so every mode gives the same measurement.
        return when (mode) {
            0 -> LayoutItemHelper.measureItem(
                scope,
                width,
                size,
                measurable,
                offset,
                Orientation.Horizontal,
                AlignmentCompanion.defaultArrangement,
                alignment,
                scope.measureScope.layoutDirection,
                false,
                index
            )
            else -> LayoutItemHelper.measureItem(
                scope,
                width,
                size,
                measurable,
                offset,
                Orientation.Horizontal,
                AlignmentCompanion.defaultArrangement,
                alignment,
                scope.measureScope.layoutDirection,
                false,
                index
            )
        }
    }
}
