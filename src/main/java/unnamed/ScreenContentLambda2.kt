/*
 * Renders one of thirty small screen pieces, chosen by caseIndex: cases 0 to 28 plus a default.
 * They include back, close and clear icons, text badges, titles, two cached 10-second skip icons,
 * a live-indicator row and a plan-restriction message column. An instance is built with a fixed
 * caseIndex and then called with a Composer and an Int of change flags, which fits Function2's
 * untyped signature. Each call either skips its group or emits its branch through
 * ButtonComposables.Icon and ComposeStyles.StyledText. Case 10 and the default branch also open
 * layout nodes directly on the Composer and close each with end(true). The two vector icons are
 * built on first use and kept in static fields on CommonUtils2 and FocusUtils, which every
 * instance reads.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * caseIndex never changes after construction; any value outside 0 to 28, negative values included,
 * renders the default plan-restriction column.
 */
class ScreenContentLambda2(
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The result is always Unit, so all output is what the branch writes into the composer.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Every size, padding, height and width modifier below starts from this one empty
        // modifier, so each branch adds only its own decoration.
        val modifier = EmptyModifier.instance
        // Any other argument types throw ClassCastException. Because && short-circuits, the
        // Composer cast in the check below runs only when the low two bits of changedArg
        // equal 2.
        val composer = composerArg as Composer
        // Nothing changed since the last composition: skip the whole group
        if (((changedArg as Int) and 3) == 2 && (composer as Composer).canSkip()) {
            // For example, changedArg 6 gives 6 and 3 = 2, so a skip is attempted; changedArg 7
            // gives 3 and the branch always runs. The immediate return keeps any content from
            // being emitted into the skipped group.
            composer.skipToGroupEnd()
            return Unit
        }
        // Some cases emit identical content: 0 and 5 give the accent back icon; 3, 14, 17, 18 and
        // 23 the primary back icon; 9, 11 and 19 the close icon; 7 and 20 the leading icon; 8 and
        // 21 the trailing icon. Editing one case leaves its twins unchanged.
        when (caseIndex) {
            0 -> {
                // Icon calls without a modifier pass null and the trailing values 3120 and 4; this
                // holds for every such call in this method.
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, ColorCompanion.accent,
                    composer, 3120, 4)
            }
            1 -> {
                // padding(6dp, 2dp) is the horizontal/vertical form, so the badge gets 6dp left
                // and right and 2dp top and bottom; case 22 and the case 10 row reuse this
                // padding.
                ComposeStyles.StyledText("POPULAR", modifier.padding(Dp(6.0f), Dp(2.0f)),
                    ColorCompanion.accent, CommonUtils2.textSize(10), FontWeights.bold, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 200118, 0, 131024)
            }
            2 -> {
                // Plain text calls pass no modifier, size or weight and share the trailing values
                // 390, 0, 131066. These are this one, case 12, case 26 and both default-branch
                // paragraphs.
                ComposeStyles.StyledText("Planos", null, Colors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 390, 0, 131066)
            }
            3 -> {
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, Colors.textPrimary,
                    composer, 3120, 4)
            }
            4 -> {
                // Same size-10 bold badge layout as case 1, but with wider 12dp/4dp padding and
                // the primary text color.
                val padded = modifier.padding(Dp(12.0f), Dp(4.0f))
                val fontSize = CommonUtils2.textSize(10)
                val weight = FontWeights.bold
                ComposeStyles.StyledText("⭐ MAIS POPULAR", padded, Colors.textPrimary, fontSize, weight, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 200118, 0, 131024)
            }
            5 -> {
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, ColorCompanion.accent,
                    composer, 3120, 4)
            }
            6 -> {
                var icon = CommonUtils2.replay10Icon
                // Built once, then cached
                if (icon == null) {
                    // All coordinates below lie between 0 and 24. Three paths are added in order:
                    // the circular arrow, the digit 1 and the digit 0. The fill returned by each
                    // add is handed to the next one.
                    val builder = VectorIconBuilder("Filled.Replay10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = VectorDefaults.emptyPath
                    val fillColor = ColorCompanion.base
                    val fill = SolidFill(fillColor)
                    val arrow = PathNodeBuilder(0)
                    // Trace: start (11.99,5), up to y=1, then (6.99,6) and (11.99,11) form a
                    // left-pointing head. Back up at y=7, the inner arc passes (17.99,13),
                    // (11.99,19) and (5.99,13), then steps left to x=3.99. The outer arc returns
                    // through (11.99,21) and (19.99,13) to the start.
                    arrow.moveTo(11.99f, 5.0f)
                    arrow.verticalLineTo(1.0f)
                    arrow.lineToRelative(-5.0f, 5.0f)
                    arrow.lineToRelative(5.0f, 5.0f)
                    arrow.verticalLineTo(7.0f)
                    arrow.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                    arrow.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f)
                    arrow.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                    arrow.horizontalLineToRelative(-2.0f)
                    arrow.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                    arrow.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
                    arrow.reflectiveCurveTo(16.41f, 5.0f, 11.99f, 5.0f)
                    arrow.close()
                    val fill1 = VectorPaths.addPathWithFill(builder, arrow.nodes, fill, fillColor)
                    val digitOne = PathNodeBuilder(0)
                    // Trace: from (10.89,16) left 0.85 to x=10.04 and up 3.26 to y=12.74. Then it
                    // goes to (9.03,13.05), up to y=12.36, on to (10.80,11.73), right 0.09 to
                    // x=10.89 and down to y=16. The result is a 0.85-wide stem with a flag on its
                    // left.
                    digitOne.moveTo(10.89f, 16.0f)
                    digitOne.horizontalLineToRelative(-0.85f)
                    digitOne.verticalLineToRelative(-3.26f)
                    digitOne.lineToRelative(-1.01f, 0.31f)
                    digitOne.verticalLineToRelative(-0.69f)
                    digitOne.lineToRelative(1.77f, -0.63f)
                    digitOne.horizontalLineToRelative(0.09f)
                    digitOne.verticalLineTo(16.0f)
                    digitOne.close()
                    val fill2 = VectorPaths.addPathWithFill(builder, digitOne.nodes, fill1, fillColor)
                    // The 0 is two closed contours in one node list, and this outer one starts
                    // already moved to (15.17,14.24). The end x-steps of its first eight curves
                    // sum to 2.89, so its left edge reaches 15.17 - 2.89 = 12.28.
                    val digitZero = SharedHelpers.pathStartingAt(15.17f, 14.24f)
                    digitZero.curveToRelative(0.0f, 0.32f, -0.03f, 0.6f, -0.1f, 0.82f)
                    digitZero.reflectiveCurveToRelative(-0.17f, 0.42f, -0.29f, 0.57f)
                    digitZero.reflectiveCurveToRelative(-0.28f, 0.26f, -0.45f, 0.33f)
                    digitZero.reflectiveCurveToRelative(-0.37f, 0.1f, -0.59f, 0.1f)
                    digitZero.reflectiveCurveToRelative(-0.41f, -0.03f, -0.59f, -0.1f)
                    digitZero.reflectiveCurveToRelative(-0.33f, -0.18f, -0.46f, -0.33f)
                    digitZero.reflectiveCurveToRelative(-0.23f, -0.34f, -0.3f, -0.57f)
                    digitZero.reflectiveCurveToRelative(-0.11f, -0.5f, -0.11f, -0.82f)
                    digitZero.verticalLineTo(13.5f)
                    digitZero.curveToRelative(0.0f, -0.32f, 0.03f, -0.6f, 0.1f, -0.82f)
                    digitZero.reflectiveCurveToRelative(0.17f, -0.42f, 0.29f, -0.57f)
                    digitZero.reflectiveCurveToRelative(0.28f, -0.26f, 0.45f, -0.33f)
                    digitZero.reflectiveCurveToRelative(0.37f, -0.1f, 0.59f, -0.1f)
                    digitZero.reflectiveCurveToRelative(0.41f, 0.03f, 0.59f, 0.1f)
                    digitZero.curveToRelative(0.18f, 0.07f, 0.33f, 0.18f, 0.46f, 0.33f)
                    digitZero.reflectiveCurveToRelative(0.23f, 0.34f, 0.3f, 0.57f)
                    digitZero.reflectiveCurveToRelative(0.11f, 0.5f, 0.11f, 0.82f)
                    digitZero.verticalLineTo(14.24f)
                    digitZero.close()
                    // moveTo after close starts the second contour at a point inside the outer
                    // outline, without a line joining the two.
                    digitZero.moveTo(14.32f, 13.38f)
                    digitZero.curveToRelative(0.0f, -0.19f, -0.01f, -0.35f, -0.04f, -0.48f)
                    digitZero.reflectiveCurveToRelative(-0.07f, -0.23f, -0.12f, -0.31f)
                    digitZero.reflectiveCurveToRelative(-0.11f, -0.14f, -0.19f, -0.17f)
                    digitZero.reflectiveCurveToRelative(-0.16f, -0.05f, -0.25f, -0.05f)
                    digitZero.reflectiveCurveToRelative(-0.18f, 0.02f, -0.25f, 0.05f)
                    digitZero.reflectiveCurveToRelative(-0.14f, 0.09f, -0.19f, 0.17f)
                    digitZero.reflectiveCurveToRelative(-0.09f, 0.18f, -0.12f, 0.31f)
                    digitZero.reflectiveCurveToRelative(-0.04f, 0.29f, -0.04f, 0.48f)
                    digitZero.verticalLineToRelative(0.97f)
                    digitZero.curveToRelative(0.0f, 0.19f, 0.01f, 0.35f, 0.04f, 0.48f)
                    digitZero.reflectiveCurveToRelative(0.07f, 0.24f, 0.12f, 0.32f)
                    digitZero.reflectiveCurveToRelative(0.11f, 0.14f, 0.19f, 0.17f)
                    digitZero.reflectiveCurveToRelative(0.16f, 0.05f, 0.25f, 0.05f)
                    digitZero.reflectiveCurveToRelative(0.18f, -0.02f, 0.25f, -0.05f)
                    digitZero.reflectiveCurveToRelative(0.14f, -0.09f, 0.19f, -0.17f)
                    digitZero.reflectiveCurveToRelative(0.09f, -0.19f, 0.11f, -0.32f)
                    digitZero.reflectiveCurveToRelative(0.04f, -0.29f, 0.04f, -0.48f)
                    digitZero.verticalLineTo(13.38f)
                    digitZero.close()
                    VectorIconBuilder.addPath(builder, digitZero.nodes, fill2)
                    // Storing the built icon in CommonUtils2.replay10Icon makes the null check
                    // above fail on later calls, so the path work is skipped.
                    icon = builder.build()
                    CommonUtils2.replay10Icon = icon
                }
                // The replay icon is drawn at a fixed 40dp with an accent tint. Icon calls that
                // pass a modifier use the trailing values 3504 and 0.
                ButtonComposables.Icon(icon, "Retroceder 10s", modifier.size(Dp(40.0f)),
                    ColorCompanion.accent, composer, 3504, 0)
            }
            7 -> {
                ButtonComposables.Icon(LeadingIcons.leadingIcon(), null, null, Colors.textPrimary, composer, 3120, 4)
            }
            8 -> {
                ButtonComposables.Icon(ColumnMeasure.trailingIcon(), null, null, Colors.textPrimary, composer, 3120, 4)
            }
            9 -> {
                ButtonComposables.Icon(OffsetValue.closeIcon(), "Fechar", null, Colors.textSecondary, composer, 3120, 4)
            }
            10 -> {
                val padded = modifier.padding(Dp(6.0f), Dp(2.0f))
                val alignment = AlignmentCompanion.rowAlignment
                // The live badge is emitted as a row node by hand. The measure policy, key hash,
                // locals and materialized padded modifier are all captured before
                // startReusableNode and applied to the node after it.
                val rowPolicy = RowPolicies.measurePolicy(SpacedArrangement(4.0f, true, MergedLambda.rowAlignment),
                    alignment, composer, 54)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val factory = NodeSetters.nodeFactory
                // On first composition (inserting) a node is created from the factory; otherwise
                // the existing node is reused. Either way, the group must reach the matching
                // end(true) below.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.update(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from it. Measure policy, locals and modifier go through
                // NodeUpdater.update instead.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    SharedHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                // The 6dp dot is clipped to a circle and filled with dotColor, the same accent
                // passed to the AO VIVO text, so dot and label always match.
                val dotModifier = ArrowBackIcons.clip(modifier.size(Dp(6.0f)),
                    ClipShapes.circle)
                val dotColor = ColorCompanion.accent
                BoxPolicies.emptyBox(dotModifier.background((dotColor).asColor(), ArrowBackIcons.defaultShape),
                    composer, 0)
                ComposeStyles.StyledText("AO VIVO", null, dotColor, CommonUtils2.textSize(9), FontWeights.bold, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                // Closes the row opened above; the dot and text become its children because they
                // are emitted between the start and this end.
                impl.end(true)
            }
            11 -> {
                ButtonComposables.Icon(OffsetValue.closeIcon(), "Fechar", null, Colors.textSecondary, composer, 3120, 4)
            }
            12 -> {
                ComposeStyles.StyledText("Buscar canal...", null, Colors.textSecondary, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 390, 0, 131066)
            }
            13 -> {
                ButtonComposables.Icon(AvatarPresetItem.searchFieldIcon(), null, null, Colors.textSecondary, composer,
                    3120, 4)
            }
            14 -> {
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, Colors.textPrimary,
                    composer, 3120, 4)
            }
            15 -> {
                ButtonComposables.Icon(FocusUtils.clearIcon(), "Limpar", null, Colors.textSecondary, composer, 3120, 4)
            }
            16 -> {
                // Same lazy build as case 6, but cached in FocusUtils.forward10Icon.
                var icon = FocusUtils.forward10Icon
                // Built once, then cached
                if (icon == null) {
                    val builder = VectorIconBuilder("Filled.Forward10", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = VectorDefaults.emptyPath
                    val fillColor = ColorCompanion.base
                    val fill = SolidFill(fillColor)
                    // Trace: from (18,13) the inner arc passes (12,19) and (6,13) to (12,7), then
                    // goes down to y=11. The head runs to (17,6) and (12,1), pointing right. From
                    // y=5 the outer arc passes (4,13) and (12,21) to (20,13), and H 18 closes it
                    // back at the start.
                    val arrow = SharedHelpers.pathStartingAt(18.0f, 13.0f)
                    arrow.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                    arrow.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                    arrow.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                    arrow.verticalLineToRelative(4.0f)
                    arrow.lineToRelative(5.0f, -5.0f)
                    arrow.lineToRelative(-5.0f, -5.0f)
                    arrow.verticalLineToRelative(4.0f)
                    arrow.curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                    arrow.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                    arrow.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
                    arrow.horizontalLineTo(18.0f)
                    arrow.close()
                    val fill1 = VectorPaths.addPathWithFill(builder, arrow.nodes, fill, fillColor)
                    // The 1 is given as eight explicit commands, so the 32 is only spare initial
                    // capacity. Trace: (10.86,15.94) up to y=11.67, left to x=10.77, to
                    // (9.00,12.30), down to y=12.99, to (10.01,12.68), then down to y=15.94. Close
                    // returns to the start, making the stem 0.85 wide.
                    val digitOne = ArrayList<PathCommand>(32)
                    digitOne.add(MoveToCommand(10.86f, 15.94f))
                    digitOne.add(RelativeLineToCommand(0.0f, -4.27f))
                    digitOne.add(RelativeLineToCommand(-0.09f, 0.0f))
                    digitOne.add(RelativeLineToCommand(-1.77f, 0.63f))
                    digitOne.add(RelativeLineToCommand(0.0f, 0.69f))
                    digitOne.add(RelativeLineToCommand(1.01f, -0.31f))
                    digitOne.add(RelativeLineToCommand(0.0f, 3.26f))
                    digitOne.add(PathCommand.close)
                    VectorIconBuilder.addPath(builder, digitOne, fill1)
                    // Unlike the replay icon's chained fills, the 0 gets a fresh SolidFill of the
                    // same base color instead of a fill returned by the builder.
                    val fill2 = SolidFill(fillColor)
                    val digitZero = PathNodeBuilder(0)
                    // The outer outline spans x 12.25 to 15.13 and y 11.62 to 16.00. The second
                    // contour from (14.29,13.32) spans x 13.10 to 14.29 and y 12.31 to 15.32, so
                    // it lies entirely inside the first.
                    digitZero.moveTo(12.25f, 13.44f)
                    digitZero.verticalLineToRelative(0.74f)
                    digitZero.curveToRelative(0.0f, 1.9f, 1.31f, 1.82f, 1.44f, 1.82f)
                    digitZero.curveToRelative(0.14f, 0.0f, 1.44f, 0.09f, 1.44f, -1.82f)
                    digitZero.verticalLineToRelative(-0.74f)
                    digitZero.curveToRelative(0.0f, -1.9f, -1.31f, -1.82f, -1.44f, -1.82f)
                    digitZero.curveTo(13.55f, 11.62f, 12.25f, 11.53f, 12.25f, 13.44f)
                    digitZero.close()
                    digitZero.moveTo(14.29f, 13.32f)
                    digitZero.verticalLineToRelative(0.97f)
                    digitZero.curveToRelative(0.0f, 0.77f, -0.21f, 1.03f, -0.59f, 1.03f)
                    digitZero.curveToRelative(-0.38f, 0.0f, -0.6f, -0.26f, -0.6f, -1.03f)
                    digitZero.verticalLineToRelative(-0.97f)
                    digitZero.curveToRelative(0.0f, -0.75f, 0.22f, -1.01f, 0.59f, -1.01f)
                    digitZero.curveTo(14.07f, 12.3f, 14.29f, 12.57f, 14.29f, 13.32f)
                    digitZero.close()
                    VectorIconBuilder.addPath(builder, digitZero.nodes, fill2)
                    icon = builder.build()
                    FocusUtils.forward10Icon = icon
                }
                ButtonComposables.Icon(icon, "Avançar 10s", modifier.size(Dp(40.0f)),
                    ColorCompanion.accent, composer, 3504, 0)
            }
            17 -> {
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, Colors.textPrimary,
                    composer, 3120, 4)
            }
            18 -> {
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, Colors.textPrimary,
                    composer, 3120, 4)
            }
            19 -> {
                ButtonComposables.Icon(OffsetValue.closeIcon(), "Fechar", null, Colors.textSecondary, composer, 3120, 4)
            }
            20 -> {
                ButtonComposables.Icon(LeadingIcons.leadingIcon(), null, null, Colors.textPrimary, composer, 3120, 4)
            }
            21 -> {
                ButtonComposables.Icon(ColumnMeasure.trailingIcon(), null, null, Colors.textPrimary, composer, 3120, 4)
            }
            22 -> {
                val padded = modifier.padding(Dp(6.0f), Dp(2.0f))
                val fontSize = CommonUtils2.textSize(10)
                val weight = FontWeights.bold
                // The VIP badge text uses ColorCompanion.base, the color that fills both vector
                // icons, with the same 6dp/2dp badge padding as case 1.
                ComposeStyles.StyledText("VIP", padded, ColorCompanion.base, fontSize, weight, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 200118, 0, 131024)
            }
            23 -> {
                ButtonComposables.Icon(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, Colors.textPrimary,
                    composer, 3120, 4)
            }
            24 -> {
                val icon = ComposableSingletons2.dialogIcon()
                val tint = Colors.iconAccent
                // The dialog icon is fixed at 32dp and tinted with Colors.iconAccent.
                ButtonComposables.Icon(icon, null, modifier.size(Dp(32.0f)), tint,
                    composer, 3504, 0)
            }
            25 -> {
                val weight = FontWeights.bold
                // Bold titles pass FontWeights.bold with no size and use trailing values 196998,
                // 0, 131034 instead of the plain-text set; this covers this one and case 28.
                ComposeStyles.StyledText("Sair da conta", null, Colors.textPrimary, 0L, weight, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 196998, 0, 131034)
            }
            26 -> {
                ComposeStyles.StyledText("Tem certeza que deseja sair da sua conta?", null, Colors.textSecondary, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
            }
            27 -> {
                val icon = AlertIcons.alertIcon()
                // The tint comes from a packed color literal rather than a Colors entry, so theme
                // colors do not affect this 48dp icon.
                val tint = ButtonComponents.color(4294929205L)
                ButtonComposables.Icon(icon, null, modifier.size(Dp(48.0f)), tint,
                    composer, 3504, 0)
            }
            28 -> {
                ComposeStyles.StyledText("TV Android n\u00e3o dispon\u00edvel", null, Colors.textPrimary, 0L,
                    FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
            }
            else -> {
                // Builds a column node using the same protocol as case 10, but on the unpadded
                // base modifier, and nests a row inside it. The factory and the four setters read
                // here are reused for that row.
                val columnPolicy = ColumnPolicies.measurePolicy(AlignmentConstants.columnDefault,
                    AlignmentCompanion.columnAlignment, composer, 0)
                val impl = composer as Composer
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdater.update(composer, locals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    SharedHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdater.update(composer, materialized, setModifier)
                val secondary = Colors.textSecondary
                ComposeStyles.StyledText("Seu plano atual n\u00e3o inclui acesso \u00e0 TV Android.", null, secondary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                // Two 16dp-high spacers separate the two paragraphs and the hint row.
                Spacers.spacer(composer, modifier.height(Dp(16.0f)))
                ComposeStyles.StyledText(
                    "Para usar o app na sua Android TV, fa\u00e7a upgrade para um plano que inclua essa funcionalidade.",
                    null, secondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                Spacers.spacer(composer, modifier.height(Dp(16.0f)))
                val alignment = AlignmentCompanion.rowAlignment
                val rowPolicy = RowPolicies.measurePolicy(AlignmentConstants.rowDefault, alignment, composer, 48)
                // The row's key hash, locals and modifier are captured afresh after the paragraphs
                // have been emitted, rather than reused from the column.
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
                NodeUpdater.update(composer, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    SharedHelpers.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                NodeUpdater.update(composer, rowMaterialized, setModifier)
                val icon = ComposeHelpers.hintIcon()
                // The hint icon and hint text pass the same color literal, so changing one without
                // the other breaks their match.
                val tint = ButtonComponents.color(4283215696L)
                ButtonComposables.Icon(icon, null, modifier.size(Dp(16.0f)), tint,
                    composer, 3504, 0)
                // Leaves an 8dp horizontal gap between the 16dp hint icon and its text.
                Spacers.spacer(composer, modifier.width(Dp(8.0f)))
                ComposeStyles.StyledText("Verifique os planos que incluem TV Android", null,
                    ButtonComponents.color(4283215696L), CommonUtils2.textSize(14), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 3462, 0, 131058)
                // The first end(true) closes the row and the second closes the column. They must
                // stay innermost-first to pair with the two startReusableNode calls.
                impl.end(true)
                impl.end(true)
            }
        }
        return Unit
    }
}
