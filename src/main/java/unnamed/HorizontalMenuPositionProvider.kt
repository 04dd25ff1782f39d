/*
 * Computes the horizontal position of a popup menu from an anchor's bounds. An alignment point
 * inside the anchor width is added to the anchor's left edge, the matching point inside the popup
 * width is subtracted, and a fixed offset is added. In right-to-left layouts that offset is
 * negated. Equality, hashing and text form cover exactly the three constructor fields.
 */
package unnamed

class HorizontalMenuPositionProvider(
    val menuAlignment: HorizontalBias,
    val anchorAlignment: HorizontalBias,
    val offset: Int
) : MenuPositionProvider {
    override fun calculatePosition(
        anchorBounds: AnchorBounds,
        windowSize: Long,
        popupWidth: Int,
        layoutDirection: LayoutDirection
    ): Int {
        val right = anchorBounds.right
        val left = anchorBounds.left
        // Example: left 100, right 300, anchorOffset 200, menuOffset -150, offset 8 gives 158 in
        // Ltr and 142 otherwise.
        val anchorOffset = anchorAlignment.align(0, right - left, layoutDirection)
        val menuOffset = -menuAlignment.align(0, popupWidth, layoutDirection)
        // The offset is mirrored for right-to-left layouts.
        return left + anchorOffset + menuOffset + if (layoutDirection != LayoutDirection.Ltr) -offset else offset
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is HorizontalMenuPositionProvider &&
                menuAlignment == (other as HorizontalMenuPositionProvider).menuAlignment &&
                anchorAlignment == other.anchorAlignment && offset == other.offset
    }

    override fun hashCode(): Int {
        val i = menuAlignment.bias.hashCode()
        // The hash folds the two biases into one value and adds the offset, so it stays consistent
        // with equals.
        return offset.hashCode() +
                StringUtils.hashStep(anchorAlignment.bias, i * 31, 31)
    }

    override fun toString(): String {
        val sb2 = StringBuilder("Horizontal(menuAlignment=")
        sb2.append(menuAlignment)
        sb2.append(", anchorAlignment=")
        sb2.append(anchorAlignment)
        sb2.append(", offset=")
        return ComposeGroupKeys.appendWithSuffix(sb2, offset, ')')
    }
}
