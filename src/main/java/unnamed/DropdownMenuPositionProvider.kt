/*
 * Picks the top-left offset of a dropdown popup inside the window. Each axis has an ordered list
 * of candidate helpers, built once in init from contentOffset converted to pixels. The first
 * candidate whose result fits is taken, and the last one is taken whether it fits or not. The
 * final candidate on each axis depends on which half of the window holds the anchor's centre. Once
 * both coordinates are found, the anchor and the resulting popup rectangle go to
 * onPositionCalculated before the offset is returned.
 */
package unnamed

import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit
) : MenuPositionProvider {
    /**
     * 48dp in pixels, for example 96 at density 2. The vertical fit test keeps the popup at least
     * this far from the window's top and bottom, and the vertical fallback helpers receive it too.
     */
    val verticalMargin: Int = with(density) { 48.dp.roundToPx() }

    // Horizontal dropdown alignment positions
    val startToEndX: AnchorBounds
    val endToStartX: AnchorBounds
    val leftToRightX: HorizontalMenuPositionProvider
    val rightToLeftX: HorizontalMenuPositionProvider

    // Vertical menu alignment positions
    val bottomToBottomY: VerticalAlignment
    val topToTopY: VerticalAlignment
    val centerY: VerticalAlignment
    val bottomToTopY: WindowMarginPosition
    val topToBottomY: WindowMarginPosition

    init {
        // Offsets are rounded to whole pixels once here, so every call reuses the same candidate
        // helpers instead of rebuilding them.
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        startToEndX = AnchorBounds(Alignment.Start, Alignment.Start, contentOffsetX)
        endToStartX = AnchorBounds(Alignment.End, Alignment.End, contentOffsetX)
        leftToRightX = HorizontalMenuPositionProvider(AbsoluteAlignment.Left)
        rightToLeftX = HorizontalMenuPositionProvider(AbsoluteAlignment.Right)

        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }
        bottomToBottomY = VerticalAlignment(Alignment.Top, Alignment.Bottom, contentOffsetY)
        topToTopY = VerticalAlignment(Alignment.Bottom, Alignment.Top, contentOffsetY)
        centerY = VerticalAlignment(Alignment.CenterVertically, Alignment.Top, contentOffsetY)
        bottomToTopY = WindowMarginPosition(Alignment.Top, verticalMargin)
        topToBottomY = WindowMarginPosition(Alignment.Bottom, verticalMargin)
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Compute horizontal position.
        val xCandidates = listOf(
            startToEndX,
            endToStartX,
            if (anchorBounds.center.x < windowSize.width / 2) leftToRightX else rightToLeftX
        )
        // Horizontal fit means the popup lies wholly within 0 to the window width, with no margin.
        // With a window 1080 wide and a popup 400 wide, a candidate of 800 fails because 1200 >
        // 1080, while 500 passes because 900 <= 1080.
        var x = 0
        for (index in xCandidates.indices) {
            val xCandidate = xCandidates[index].calculatePosition(
                anchorBounds,
                windowSize,
                popupContentSize.width,
                layoutDirection
            )
            // The last candidate is used even if the menu does not fit
            if (index == xCandidates.lastIndex ||
                (xCandidate >= 0 && xCandidate + popupContentSize.width <= windowSize.width)
            ) {
                x = xCandidate
                break
            }
        }

        // Compute vertical position.
        val yCandidates = listOf(
            bottomToBottomY,
            topToTopY,
            centerY,
            if (anchorBounds.center.y < windowSize.height / 2) bottomToTopY else topToBottomY
        )
        var y = 0
        // Same first-fit scan as for x, but the test demands verticalMargin on both sides. With
        // window height 2000, margin 96 and popup height 600, y = 1500 fails because 2100 > 1904,
        // and y = 200 passes because 96 <= 200 and 800 <= 1904.
        for (index in yCandidates.indices) {
            val yCandidate = yCandidates[index].calculatePosition(
                anchorBounds,
                windowSize,
                popupContentSize.height
            )
            if (index == yCandidates.lastIndex ||
                (yCandidate >= verticalMargin &&
                    yCandidate + popupContentSize.height <= windowSize.height - verticalMargin)
            ) {
                y = yCandidate
                break
            }
        }

        val offset = IntOffset(x, y)
        // Runs on every position calculation and reports the chosen popup bounds alongside the
        // anchor.
        onPositionCalculated(
            anchorBounds,
            IntRect(offset, popupContentSize)
        )
        return offset
    }

    /**
     * Equality uses the constructor inputs plus verticalMargin. The candidate helper fields are
     * left out because they are derived from contentOffset and density.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        return contentOffset == other.contentOffset &&
            density == other.density &&
            verticalMargin == other.verticalMargin &&
            onPositionCalculated == other.onPositionCalculated
    }

    /**
     * Combines the same four values as equals with the usual 31 multiplier, so providers that
     * compare equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, " +
            "density=$density, " +
            "verticalMargin=$verticalMargin, " +
            "onPositionCalculated=$onPositionCalculated)"
    }
}
