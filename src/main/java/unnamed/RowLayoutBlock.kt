/*
 * Places a row of optional segments on a canvas: the background at the origin, the start pad and
 * start icon from x=0, the center item and expanded content after them, the end icon and end pad
 * flush against width, and a trailing item below the rest. Vertical positions use the arranger's
 * current progress, so each invocation can place items differently while that value changes. With
 * a leading item, the icons, center and content share one line below it. Without one, each of
 * those items gets its y from PlacementMath.alignedY.
 */
package unnamed

import kotlin.math.roundToInt

class RowLayoutBlock(
    private val leadingItem: ItemSegment?,
    private val width: Int,
    private val height: Int,
    private val centerItem: ItemSegment,
    private val expandedContent: ItemSegment?,
    private val startPad: ItemSegment?,
    private val endPad: ItemSegment?,
    private val startIcon: ItemSegment?,
    private val endIcon: ItemSegment?,
    private val background: ItemSegment,
    private val trailingItem: ItemSegment?,
    private val alignment: RowAlignment,
    private val spacing: Int,
    private val arranger: AnimatedProgress
) : (CanvasScope) -> Unit {

    override fun invoke(scope: CanvasScope) {
        val isRtl = alignment.isRtl
        if (leadingItem != null) {
            // Layout with separate leading item
            val iconTop = leadingItem.height + spacing
            val progress = arranger.currentValue()
            val biasModifier = alignment.modifier

            CanvasScope.placeAtOffset(scope, background, 0L)
            val offsetBase = PreviewContent.baseOffset
            val trailingOffset = trailingItem?.height ?: 0
            // The trailing item's height is taken off the bottom, so the pads center within what
            // remains and the trailing item starts at that y; for example, height 100 minus
            // trailing 20 gives 80.
            val effectiveHeight = height - trailingOffset

            if (startPad != null) {
                // Centers the start pad within effectiveHeight: with 80 and a pad height of 30,
                // the top is round(25.0) = 25.
                val padTop = Math.round((effectiveHeight - startPad.height) / 2f * 1f)
                CanvasScope.place(scope, startPad, 0, padTop)
            }
            val iconX = startPad?.width ?: 0
            // One base y is chosen: when isRtl, the leading item is centered in effectiveHeight,
            // and otherwise baseOffset is scaled by progress. The modifier then pulls that base
            // toward spacing: base 40, spacing 8 and modifier 0.5 give 40 - 16 = 24, modifier 0
            // keeps 40 and modifier 1 gives 8.
            val leadingY = if (isRtl) {
                val rawLeading = Math.round((effectiveHeight - leadingItem.height) / 2f * 1f)
                rawLeading - ((rawLeading - spacing) * biasModifier).roundToInt()
            } else {
                val eased = (offsetBase * progress).roundToInt()
                eased - ((eased - spacing) * biasModifier).roundToInt()
            }
            CanvasScope.place(scope, leadingItem, iconX, leadingY)

            if (startIcon != null) {
                CanvasScope.place(scope, startIcon, startPad?.width ?: 0, iconTop)
            }

            // For example, a start pad of width 16 and a start icon of width 24 put the center
            // item at x=40; the expanded content is drawn at the same point, over the center item.
            val centerX = (startPad?.width ?: 0) + (startIcon?.width ?: 0)
            CanvasScope.place(scope, centerItem, centerX, iconTop)

            if (expandedContent != null) {
                CanvasScope.place(scope, expandedContent, centerX, iconTop)
            }

            if (endIcon != null) {
                // The end icon sits just left of the end pad: width 300, end pad 16 and icon 24
                // give x=260.
                val endIconX = width - (endPad?.width ?: 0) - endIcon.width
                CanvasScope.place(scope, endIcon, endIconX, iconTop)
            }

            if (endPad != null) {
                val padTop = Math.round((effectiveHeight - endPad.height) / 2f * 1f)
                CanvasScope.place(scope, endPad, width - endPad.width, padTop)
            }

            if (trailingItem != null) {
                CanvasScope.place(scope, trailingItem, 0, effectiveHeight)
            }
        } else {
            // Layout without leading item
            val progress = arranger.currentValue()
            val padding = alignment.padding

            CanvasScope.placeAtOffset(scope, background, 0L)
            val trailingOffset = trailingItem?.height ?: 0
            val effectiveHeight = height - trailingOffset
            // The alignment's top inset is scaled by progress, so an inset of 12 at progress 0.5
            // gives 6. alignedY then receives this value with isRtl and effectiveHeight for each
            // item.
            val easedHeight = (padding.topInset() * progress).roundToInt()

            if (startPad != null) {
                val padTop = Math.round((effectiveHeight - startPad.height) / 2f * 1f)
                CanvasScope.place(scope, startPad, 0, padTop)
            }

            if (startIcon != null) {
                CanvasScope.place(
                    scope,
                    startIcon,
                    startPad?.width ?: 0,
                    PlacementMath.alignedY(isRtl, effectiveHeight, easedHeight, startIcon)
                )
            }

            val centerX = (startPad?.width ?: 0) + (startIcon?.width ?: 0)
            CanvasScope.place(
                scope,
                centerItem,
                centerX,
                PlacementMath.alignedY(isRtl, effectiveHeight, easedHeight, centerItem)
            )

            if (expandedContent != null) {
                CanvasScope.place(
                    scope,
                    expandedContent,
                    centerX,
                    PlacementMath.alignedY(isRtl, effectiveHeight, easedHeight, expandedContent)
                )
            }

            if (endIcon != null) {
                val endIconX = width - (endPad?.width ?: 0) - endIcon.width
                CanvasScope.place(
                    scope,
                    endIcon,
                    endIconX,
                    PlacementMath.alignedY(isRtl, effectiveHeight, easedHeight, endIcon)
                )
            }

            if (endPad != null) {
                // End pads are centered like start pads but sit flush at the right edge: width 300
                // and pad 16 give x=284.
                val padTop = Math.round((effectiveHeight - endPad.height) / 2f * 1f)
                CanvasScope.place(scope, endPad, width - endPad.width, padTop)
            }

            if (trailingItem != null) {
                CanvasScope.place(scope, trailingItem, 0, effectiveHeight)
            }
        }
    }
}
