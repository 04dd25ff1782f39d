/*
 * Composable content lambda that emits a row padded 4 dp horizontally and 2 dp vertically. The row
 * holds a 10 dp leading icon, a 2 dp spacer and a bold 10 sp label showing value to one decimal
 * place. Like the other row lambdas, it skips when the low two bits of p2 are 2 and the composer
 * allows it. Otherwise it creates or reuses the row node, pushes measure policy, locals, key hash
 * and modifier, emits the children and closes the node group.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

class OneDecimalText(val value: Float) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if ((p2 as Int) and 3 == 2 && composer.canSkip()) {
            composer.skipRest()
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            val padded = emptyModifier.padding(Dp(4.0f), Dp(2.0f))
            val alignment = Alignments.centerVertically
            val policy = RowPolicies.create(Arrangements.start, alignment, composer, 48)
            val impl = composer as Composer
            val keyHash = impl.groupKeyHash
            val locals = impl.currentLocals()
            val modifier = ModifierMaterializer.materialize(composer, padded)
            val factory = NodeOps.constructor
            impl.beginNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.reuseNode()
            }
            NodeUpdater.update(composer, policy, NodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                SharedHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, modifier, NodeOps.setModifier)
            IconView.draw(
                IconCatalog.leadingIcon(), null, emptyModifier.size(Dp(10.0f)),
                Palette.iconTint, composer, 3504, 0
            )
            SpacerView.place(composer, emptyModifier.width(Dp(2.0f)))
            // For example, 3.14 formats as 3.1; the decimal separator follows the default locale.
            TextLabel.render(
                String.format("%.1f", value), null, ColorOps.labelColor, TextUnits.sp(10), FontWeights.bold,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026
            )
            impl.endGroup(true)
        }
        return Unit
    }
}
