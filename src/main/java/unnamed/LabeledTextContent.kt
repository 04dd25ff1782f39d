/*
 * Composable content lambda that lays out a row holding a text label and, when badgeCount is
 * positive, a 4 dp spacer and a badge surface showing the count. Each invoke either skips or emits
 * the row node. To emit it, it builds a measure policy, materializes the modifier, creates or
 * reuses the node, and pushes policy, locals, key hash and modifier. Only then does it emit the
 * children. The badge color depends on whether the selection's selectedTab equals tabIndex.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

class LabeledTextContent(val text: String, val badgeCount: Int, val tabIndex: Int, val selection: StateHolder2<*>) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and the composer allows skipping, nothing is emitted
        // in this pass.
        if ((p2 as Int) and 3 == 2 && composer.canSkip()) {
            composer.skipRest()
        } else {
            val alignment = Alignments.centerVertically
            val policy = RowPolicies.create(Arrangements.start, alignment, composer, 48)
            val impl = composer as Composer
            val keyHash = impl.groupKeyHash
            val locals = impl.currentLocals()
            val emptyModifier = EmptyModifier.INSTANCE
            val modifier = ModifierMaterializer.materialize(composer, emptyModifier)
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
            // The key hash is written only for a newly inserted node or when the remembered value
            // differs from the current hash.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                SharedHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, modifier, NodeOps.setModifier)
            TextLabel.render(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            val count = badgeCount
            if (count > 0) {
                impl.beginReplaceGroup(-1533811639)
                SpacerView.place(composer, emptyModifier.width(Dp(4.0f)))
                SurfaceHost.show(
                    null,
                    ShapeSet.badgeShape,
                    if ((selection.value as TabSelection).selectedTab == tabIndex) {
                        Palette.selectedBadge
                    } else {
                        ColorOps.withAlpha(Palette.idleBadge, 0.3f)
                    },
                    0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(1286456273, CountContent(count, 2), composer),
                    composer, 12582912, 121
                )
            } else {
                // Both branches open a replace group with its own key, so the single
                // endGroup(false) below closes whichever one was opened, and endGroup(true) then
                // closes the row node.
                impl.beginReplaceGroup(-1538323813)
            }
            impl.endGroup(false)
            impl.endGroup(true)
        }
        return Unit
    }
}
