package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

// Compose UI layout under the names the lowered screens use: the Modifier companion, alignments,
// arrangements, the layout node setters and updaters that Layout/Row/Column/Box inline.

typealias RowContentScope = RowScope
typealias ColumnContentScope = ColumnScope
typealias BoxContentScope = BoxScope

object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}

object Alignments {
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top
}

/** Arrangement.SpacedAligned(space, rtlMirror, alignment): the arrangement spacedBy(space) makes. */
@Suppress("UNUSED_PARAMETER")
fun SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Any?): Arrangement.HorizontalOrVertical =
    Arrangement.spacedBy(Dp(space))

object ComposeBlock {
    /** The alignment argument of Arrangement.spacedBy(space): none. */
    @JvmField val alignment: Any? = null
}

/** ComposeUiNode's constructor and setters, as Layout passes them to the composer. */
object NodeOps {
    @JvmField val factory = LayoutCalls.CONSTRUCTOR
    @JvmField val measurePolicySetter = LayoutCalls.SET_MEASURE_POLICY
    @JvmField val localsSetter = LayoutCalls.SET_LOCALS
    @JvmField val keyHashSetter = LayoutCalls.SET_KEY_HASH
    @JvmField val modifierSetter = LayoutCalls.SET_MODIFIER
}

/** Updater.set(value, block) on the composer's current node. */
object NodeUpdater {
    @JvmStatic fun <V> set(composer: Composer, value: V, block: Any.(V) -> Unit) = Updater<Any>(composer).set(value, block)
}

/** The key-hash write Layout makes after its inserting/rememberedValue test. */
object KeyHashes {
    @JvmStatic fun apply(keyHash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, block)
    }
}

object ComposeHelpers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = LayoutCalls.materializeModifier(composer, modifier)
    @JvmStatic fun updateIcon(): ImageVector = Icons.Filled.SystemUpdate
    @JvmStatic fun addIcon(): ImageVector = Icons.Filled.Add
}

object RowLayouts {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        LayoutCalls.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object ColumnLayouts {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        LayoutCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object StringUtils {
    /** A Spacer of [width] before a label; the packed 0L it returns is TextUnit.Unspecified. */
    @JvmStatic fun spacedTextSize(modifier: Modifier, width: Float, composer: Composer, changed: Int): Long {
        composer.compose { Spacer(modifier.width(Dp(width))) }
        return 0L
    }
}
