/*
 * Draws one lazy-list row for an element of items, and kind picks the model: 0 a coupon history
 * card, 1 a match event row, 2 a player lineup row, and any other value a ticket message bubble.
 * Each call receives the item scope, the row index, the composer and a change bitmask. It first
 * folds in whether the scope and the index changed, and it skips the whole row when nothing
 * changed and the composer allows skipping. Otherwise it casts items[index] to the kind's model
 * and emits the row inside a replace group, which must be closed before returning. Kinds 1 and 2
 * build their row and column nodes inline through the composer's node calls, while kinds 0 and 3
 * hand off to a view helper.
 */
package unnamed

import flix.gratis.data.models.CouponHistoryItem
import flix.gratis.data.models.MatchEvent
import flix.gratis.data.models.PlayerLineup
import flix.gratis.data.models.TicketMessage
import java.util.Locale
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * items is read only by position, so each element must be of the model type that kind expects. A
 * wrong type makes the cast in invoke throw ClassCastException, and an index past the end throws
 * IndexOutOfBoundsException.
 */
class ListItemRenderer(
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var combined = (p4 as Number).toInt()
                // When the caller left the bits under mask 6 at 0, the composer is asked about the
                // scope: 4 is set if it changed and 2 if not.
                if ((combined and 6) == 0) {
                    combined = combined or (if ((composer as Composer).changedObject(owner)) 4 else 2)
                }
                // The same is done for the index in the bits under mask 48, setting 32 if it
                // changed and 16 if not.
                if ((combined and 48) == 0) {
                    combined = combined or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                // Neither the scope nor the index changed: let the composer skip this item
                if ((combined and 147) == 146 && (composer as Composer).canSkip()) {
                    // Example: p4 = 128 with scope and index both unchanged gives 128 or 2 or 16 =
                    // 146, and 146 and 147 = 146, so the row skips. Had the scope changed, 128 or
                    // 4 or 16 = 148 and 148 and 147 = 144, so the row recomposes.
                    composer.skipToGroupEnd()
                    return Unit
                }
                val item = items[index] as CouponHistoryItem
                val composerImpl = composer as Composer
                // The replace group opens only after the skip check and is closed by
                // endGroup(false) right after the card. Returning between the two would leave the
                // group unbalanced.
                composerImpl.startReplaceGroup(-356106944)
                CouponHistoryViews.couponHistoryCard(item, composerImpl, 0)
                composerImpl.endGroup(false)
                return Unit
            }
            1 -> {
                val owner = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var combined = (p4 as Number).toInt()
                if ((combined and 6) == 0) {
                    combined = combined or (if ((composer as Composer).changedObject(owner)) 4 else 2)
                }
                if ((combined and 48) == 0) {
                    combined = combined or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((combined and 147) == 146 && (composer as Composer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val event = items[index] as MatchEvent
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(439435166)
                // This is a full-width row padded through the layout helper. Its measure policy,
                // key hash, locals and materialized modifier are all gathered before the node is
                // opened, because the setters below apply them to that node.
                val rowModifier = androidx.compose.foundation.layout.a.l(
                    BaseModifier.empty.fillMaxWidth(1.0f),
                    0.0f, 8.0f, 1,
                )
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    Arrangements.horizontalDefault, Alignments.verticalForRow, composerImpl, 48,
                )
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentLocals()
                val rowMaterialized = ModifierSupport.materialize(composerImpl, rowModifier)
                val nodeFactory = UiNodeOps.factory
                // When inserting, a new node is created from nodeFactory. On recomposition the
                // existing node is reused, and the setters that follow update it in place.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composerImpl, rowLocals, setLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                // The key hash is written only for a new node or when the remembered value
                // differs, so an unchanged row does not rewrite it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                NodeUpdater.set(composerImpl, rowMaterialized, setModifier)
                // Minute label, shown in a 40 dp wide text; for example, elapsed 67 becomes 67'.
                val elapsedText = "${event.time.elapsed}'"
                val elapsedColor = Palette.elapsedText
                val timeWeight = FontWeights.timeLabel
                TextViews.text(
                    elapsedText, BaseModifier.empty.width(Dp(40.0f)),
                    elapsedColor, 0L, timeWeight, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 197040, 0, 131032,
                )
                // The icon is chosen from the type lowercased with Locale.ROOT. So Goal, GOAL and
                // goal all pick the goal icon, Card or card picks the card icon, and any other
                // type falls through to the sync icon.
                val type = event.type.lowercase(Locale.ROOT)
                val icon: VectorIcon
                if (type == "goal") {
                    icon = GoalIconHolder.get()
                } else if (type == "card") {
                    icon = MatchIcons.card()
                } else {
                    // The fallback icon is built once and cached
                    var sync = MatchIcons.sync
                    if (sync == null) {
                        val builder = VectorIconBuilder("Filled.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultPath = PathDefaults.empty
                        val fill = SolidFill(BaseColors.iconFill)
                        val path = PathBuilders.start(12.0f, 4.0f, 12.0f, 1.0f)
                        path.lineTo(8.0f, 5.0f)
                        path.lineToRelative(4.0f, 4.0f)
                        path.lineTo(12.0f, 6.0f)
                        path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                        path.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f)
                        path.lineToRelative(1.46f, 1.46f)
                        path.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f)
                        path.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
                        path.close()
                        path.moveTo(12.0f, 18.0f)
                        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        path.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f)
                        path.lineTo(5.24f, 7.74f)
                        path.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f)
                        path.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                        path.verticalLineToRelative(3.0f)
                        path.lineToRelative(4.0f, -4.0f)
                        path.lineToRelative(-4.0f, -4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.close()
                        // The path's nodes are added with the solid fill before build. The built
                        // icon is stored in MatchIcons.sync, so only the first row that reaches
                        // this branch pays for building it.
                        VectorIconBuilder.addPath(builder, path.nodes, fill)
                        sync = builder.build()
                        MatchIcons.sync = sync
                    }
                    icon = sync
                }
                // The tint compares the type string as it stands. goalTint is used only when the
                // type equals Goal exactly, and every other value gets Palette.iconTint.
                val tint = if (event.type == "Goal") BaseColors.goalTint else Palette.iconTint
                IconViews.icon(
                    icon, null, BaseModifier.empty.size(Dp(16.0f)),
                    tint, composerImpl, 432, 0,
                )
                // A 12 dp gap separates the icon from the text column.
                Spacers.spacer(composerImpl, BaseModifier.empty.width(Dp(12.0f)))
                // The column node is opened the same way as the row and reuses nodeFactory and the
                // row's setters. It nests inside the row because the row node is still open at
                // this point.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.verticalDefault, Alignments.horizontalForColumn, composerImpl, 0,
                )
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocals()
                val columnMaterialized = ModifierSupport.materialize(composerImpl, BaseModifier.empty)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
                TextViews.text(
                    event.player.name, null, Palette.primaryText, UiExtensions.sp(14), FontWeights.playerName,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0, 131026,
                )
                val translations = Labels.translations
                // The second line joins the localized type and detail; for example, localized
                // values Card and Yellow give Card: Yellow.
                TextViews.text(
                    ComposeHelpers.concat(Labels.localize(event.type), ": ", Labels.localize(event.detail)),
                    null, Palette.secondaryText, UiExtensions.sp(11), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 3456, 0, 131058,
                )
                // This is the only closing step after the two startReusableNode calls and the
                // startReplaceGroup above, so it has to balance all three before the item returns.
                ComposeHelpers.endNodes(composerImpl, true, true, false)
                return Unit
            }
            2 -> {
                val owner = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var combined = (p4 as Number).toInt()
                if ((combined and 6) == 0) {
                    combined = combined or (if ((composer as Composer).changedObject(owner)) 4 else 2)
                }
                if ((combined and 48) == 0) {
                    combined = combined or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((combined and 147) == 146 && (composer as Composer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val lineup = items[index] as PlayerLineup
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(1019825043)
                // A full-width row padded by the layout helper with 16 and 4. Unlike kind 1, it
                // holds only two texts and no nested column.
                val rowModifier = androidx.compose.foundation.layout.a.k(
                    BaseModifier.empty.fillMaxWidth(1.0f),
                    16.0f, 4.0f,
                )
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    Arrangements.horizontalDefault, Alignments.verticalForRow, composerImpl, 48,
                )
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentLocals()
                val rowMaterialized = ModifierSupport.materialize(composerImpl, rowModifier)
                val nodeFactory = UiNodeOps.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composerImpl, rowLocals, UiNodeOps.setLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, rowMaterialized, UiNodeOps.setModifier)
                val number = lineup.player.number
                // A player without a number shows -, so number 10 shows 10 and null shows -. The
                // text sits in a 24 dp column so that the names line up.
                val numberText = number?.toString() ?: "-"
                val numberColor = Palette.secondaryText
                val numberSize = UiExtensions.sp(12)
                TextViews.text(
                    numberText, BaseModifier.empty.width(Dp(24.0f)),
                    numberColor, numberSize, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 3504, 0, 131056,
                )
                TextViews.text(
                    lineup.player.name, null, Palette.primaryText, UiExtensions.sp(13), null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 3456, 0, 131058,
                )
                // These close in reverse order of opening: first the row node opened with
                // startReusableNode, then the replace group.
                composerImpl.endGroup(true)
                composerImpl.endGroup(false)
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 and 2 lands here, so an unexpected kind treats items as
                // ticket messages and fails the cast if they are not.
                val owner = p1 as ListItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                var combined = (p4 as Number).toInt()
                if ((combined and 6) == 0) {
                    combined = combined or (if ((composer as Composer).changedObject(owner)) 4 else 2)
                }
                if ((combined and 48) == 0) {
                    combined = combined or (if ((composer as Composer).changedInt(index)) 32 else 16)
                }
                if ((combined and 147) == 146 && (composer as Composer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val message = items[index] as TicketMessage
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(294670221)
                TicketMessageViews.messageBubble(message, composerImpl, 0)
                composerImpl.endGroup(false)
                return Unit
            }
        }
    }
}
