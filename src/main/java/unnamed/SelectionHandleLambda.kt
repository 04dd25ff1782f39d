/*
 * A semantics block that writes selection handle info into the receiver's configuration: the
 * handle type from the first flag, the provider's current position, 1 or 3 from the second flag,
 * and whether that position is specified.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SelectionHandleLambda(
    val selectionHandlesVisible: HandlePositionProvider,
    val startHandleUseSelectionContainerBox: Boolean,
    val endHandleUseSelectionContainerBox: Boolean
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsReceiver
        val position = selectionHandlesVisible.position()
        val key = SelectionSemanticsKeys.handleInfo
        val info = SelectionHandleData(
            if (startHandleUseSelectionContainerBox) SelectionHandleType.SelectionStart else SelectionHandleType.SelectionEnd,
            position,
            if (endHandleUseSelectionContainerBox) 1 else 3,
            GeometryUtils.isSpecified(position)
        )
        (receiver as SemanticsConfig).set(key, info)
        return Unit
    }
}
