/*
 * Draws one of ten text-based UI pieces from a stored string, chosen by a fixed index when invoked
 * with a Composer and a changed-flags integer. Indexes 0 and 3 hand the text to other composable
 * helpers, index 1 builds a column with an icon-and-title header row above the message, and the
 * rest draw the text alone with different size, color, weight, padding and alignment. Every branch
 * except 0 and 3 checks the flags first and may skip its body.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * index picks the branch in invoke; any value other than 0 to 8, such as 9 or -1, goes to the last
 * branch with 11sp strong text.
 */
class ComposeContentLambda5(val text: String, val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The middle argument is dropped, so ("a", 5, 2) builds the same lambda as ("a", 2).
     */
    constructor(text: String, ignored: Int, index: Int) : this(text, index)

    /**
     * o must be a Composer and, in every branch but 0 and 3, o1 must be an Int, or the cast throws
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val modifier = ModifierRoot.instance
        when (index) {
            0 -> {
                val composer = o as Composer
                // Passes a fresh flags value from ChangedFlags.update(1) rather than forwarding
                // o1.
                AppHelpers.MaintenanceScreen(text, composer, ChangedFlags.update(1))
            }
            1 -> {
                val composer = o as Composer
                // Skips only when the low two bits of o1 equal 2 and the composer reports
                // skipping: o1 = 6 gives 6 and 3 = 2 and may skip, while o1 = 7 gives 3 and always
                // draws.
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column holding a header row and the message text
                    val columnAlignment = AlignmentCompanion.columnAlignment
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnDefault, columnAlignment, composer, 0)
                    val impl = composer as Composer
                    val columnKey = impl.compoundKeyHash
                    val columnLocals = impl.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Starts the column node, creating it with the shared factory when the
                    // composer is inserting and reusing the existing node otherwise; measure
                    // policy, locals, key hash and modifier are then set in that order.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current compound key, so an unchanged key leaves the node alone.
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(columnKey)) {
                        SharedHelpers.applyKeyHash(columnKey, impl, columnKey, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)

                    // Header row with icon and title
                    val rowAlignment = AlignmentCompanion.rowAlignment
                    // The row repeats the column's node setup with its own policy, key and
                    // modifier, and is started while the column node is still open.
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.rowDefault, rowAlignment, composer, 48)
                    val rowKey = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(rowKey)) {
                        SharedHelpers.applyKeyHash(rowKey, impl, rowKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    // Header content: a 28dp tinted icon, a 12dp spacer and the fixed title
                    // string, added to the row in that order.
                    val icon = Outcome.icon()
                    val tint = ColorFactory.fromArgb(4294929259L)
                    IconRenderer.draw(icon, null, modifier.size(Dp(28.0f)), tint, composer, 3504, 0)
                    SpacerRenderer.draw(composer, modifier.width(Dp(12.0f)))
                    TextRenderer.draw("Reportar Problema", null, Palette.title, 0L, FontWeights.strong, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 196998, 0, 131034)
                    // Called between the header content and the message text, with an 8dp amount.
                    LayoutSteps.closeAndSpace(impl, true, modifier, 8.0f, composer)
                    val color = Palette.body
                    val fontSize = TextUnits.sp(14)
                    // The message is the stored text at 14sp in the body color, unlike the fixed
                    // title above.
                    TextRenderer.draw(this.text, null, color, fontSize, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 3456, 3120,
                        120818)
                    impl.finishNode(true)
                }
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val color = Palette.body
                    val fontSize = TextUnits.sp(13)
                    // Horizontal padding of 10dp and vertical padding of 4dp around 13sp
                    // body-colored text.
                    val padding = modifier.padding(Dp(10.0f), Dp(4.0f))
                    TextRenderer.draw(this.text, padding, color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056)
                }
            }
            3 -> {
                val composer = o as Composer
                OffsetValue.LabelChip(text, composer, ChangedFlags.update(1))
            }
            4 -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val color = Palette.label
                    val fontSize = TextUnits.sp(13)
                    val weight = FontWeights.medium
                    val padding = modifier.padding(Dp(12.0f))
                    // Branches 4, 5 and 6 all pass TextAlignment(3) and differ in color, size,
                    // padding and line height.
                    val align = TextAlignment(3)
                    TextRenderer.draw(this.text, padding, color, fontSize, weight, 0L, null, align, 0L, 0, false, 0, 0, null, composer, 200112, 0, 130512)
                }
            }
            5 -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A fixed ARGB color instead of a palette entry, with 20dp padding and a 22sp
                    // line height on 14sp text.
                    val color = ColorFactory.fromArgb(4294954450L)
                    val fontSize = TextUnits.sp(14)
                    val padding = modifier.padding(Dp(20.0f))
                    val lineHeight = TextUnits.sp(22)
                    val align = TextAlignment(3)
                    TextRenderer.draw(this.text, padding, color, fontSize, null, 0L, null, align, lineHeight, 0, false, 0, 0, null, composer, 3504, 6, 129520)
                }
            }
            6 -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val color = Palette.body
                    val fontSize = TextUnits.sp(14)
                    // Same layout as branch 5 but with the body palette color, 16dp padding and a
                    // 20sp line height.
                    val padding = modifier.padding(Dp(16.0f))
                    val lineHeight = TextUnits.sp(20)
                    val align = TextAlignment(3)
                    TextRenderer.draw(this.text, padding, color, fontSize, null, 0L, null, align, lineHeight, 0, false, 0, 0, null, composer, 3504, 6, 129520)
                }
            }
            7 -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = TextUnits.sp(12)
                    // A color of 0L is passed instead of a palette color; branches 7 and 8 are
                    // identical, both drawing 12sp text with no padding.
                    TextRenderer.draw(this.text, null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            8 -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = TextUnits.sp(12)
                    TextRenderer.draw(this.text, null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                }
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = TextUnits.sp(11)
                    val weight = FontWeights.strong
                    // Reached for any index outside 0 to 8: 11sp text with the strong weight and a
                    // color argument of 0L.
                    TextRenderer.draw(this.text, null, 0L, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030)
                }
            }
        }
        return Unit
    }
}
