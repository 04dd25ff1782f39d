/*
 * Composes a dialog-style layout by hand. invoke emits a padded column node and fills it with up
 * to three optional slots, each inside its own replace group. It then nests a box node that always
 * hosts content. Node creation follows the composer protocol (startReusableNode, then createNode
 * or useNode, then the Updater setters and matching end calls), so each begin and end call must
 * stay paired.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.padding

/**
 * The three Long values are not used as their names suggest. containerColor is provided as the
 * header's LocalContentColor, while contentColor, tonalElevation and shadowElevation go to
 * ContentColorText.provide for body, footer and content respectively.
 */
class ScaffoldSlotLambda(
    @JvmField val header: Function2<Composer, Int, Unit>?,
    @JvmField val body: Function2<Composer, Int, Unit>?,
    @JvmField val footer: Function2<Composer, Int, Unit>?,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val tonalElevation: Long,
    @JvmField val shadowElevation: Long,
    @JvmField val content: BrushHolder
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skips only when the low two change bits equal 2 and the composer allows skipping.
        if ((p2 and 3) == 2 && (p1 as Composer).canSkip()) {
            (p1 as Composer).skipToGroupEnd()
        } else {
            // Column node holding the slots
            val modifier = ModifierCompanion.INSTANCE.padding(DialogDefaults.contentPadding)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(
                Arrangements.verticalArrangement,
                AlignmentCompanion.columnAlignment,
                p1,
                0
            )
            val composer = p1 as Composer
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap()
            val columnModifier = ComposeHelpers.materializeModifier(p1, modifier)
            val factory = ComposeUiNodeOps.nodeFactory
            composer.startReusableNode()
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeOps.setMeasurePolicy
            Updater.set(p1, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNodeOps.setCompositionLocalMap
            Updater.set(p1, columnLocals, setLocals)
            val setKeyHash = ComposeUiNodeOps.setCompositeKeyHash
            // The key hash setter runs on insertion or when the remembered value differs from the
            // current hash, so the update is skipped when nothing changed.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNodeOps.setModifier
            Updater.set(p1, columnModifier, setModifier)

            // Each optional slot sits in a replace group with its own fixed key, entered even when
            // the slot is null, so an absent slot does not shift the groups that follow.
            composer.startReplaceGroup(-1924971291)
            val header = this.header
            if (header != null) {
                CompositionLocalProviders.provide(
                    ContentColorLocals.localContentColor.provides(Color(containerColor)),
                    ComposableLambdas.rememberLambda(934657765, SlotContentLambda(0, header), p1),
                    p1,
                    56
                )
            }
            composer.end(false)

            composer.startReplaceGroup(-1924961479)
            val body = this.body
            if (body != null) {
                val textStyle = TypographyTokens.textStyleFor(p1, 9)
                // The body lambda captures header as well as body.
                val bodyContent = ComposableLambdas.rememberLambda(434448772, PairedSlotLambda(header, body, 0), p1)
                ContentColorText.provide(contentColor, textStyle, bodyContent, p1, 384)
            }
            composer.end(false)

            composer.startReplaceGroup(-1924936431)
            val footer = this.footer
            if (footer != null) {
                val textStyle = TypographyTokens.textStyleFor(p1, 2)
                val footerContent = ComposableLambdas.rememberLambda(-796843771, SlotContentLambda(1, footer), p1)
                ContentColorText.provide(tonalElevation, textStyle, footerContent, p1, 384)
            }
            composer.end(false)

            // Box node for the content slot
            val alignment = AlignmentCompanion.horizontalAlignment
            // The box reuses the column's node factory and setters; only the measure policy,
            // locals, hash and modifier differ.
            val element = HorizontalAlignElement(alignment)
            val boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap()
            val boxModifier = ComposeHelpers.materializeModifier(p1, element)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(p1, boxPolicy, setMeasurePolicy)
            Updater.set(p1, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeNodeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Updater.set(p1, boxModifier, setModifier)
            val textStyle = TypographyTokens.textStyleFor(p1, 10)
            // Content is emitted whether or not any slot is present.
            ContentColorText.provide(shadowElevation, textStyle, content, p1, 0)
            // The first end closes the box node and the second closes the column node; swapping or
            // dropping either would unbalance the composer's node stack.
            composer.end(true)
            composer.end(true)
        }
    }
}
