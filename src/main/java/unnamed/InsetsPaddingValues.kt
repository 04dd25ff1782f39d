/*
 * Exposes window insets as Compose padding. Each side reads its pixel inset from insets and
 * converts it to dp with the stored density. Left and right take the layout direction, so a
 * start-side inset lands on the correct edge in right-to-left layouts. Equality and hashing use
 * the insets and density pair.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

/**
 * Paddings for each inset of [insets].
 */
class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density,
) : PaddingValues {
    /**
     * Insets are read again on every call, not cached. With density 2, a 48 px left inset yields
     * 24 dp.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        with(density) { insets.getLeft(this, layoutDirection).toDp() }

    override fun calculateTopPadding() = with(density) { insets.getTop(this).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        with(density) { insets.getRight(this, layoutDirection).toDp() }

    override fun calculateBottomPadding() = with(density) { insets.getBottom(this).toDp() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false

        return this.insets == other.insets && this.density == other.density
    }

    /**
     * Combines the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()

        return result
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }
}
