/*
 * Holds many Compose content bodies in one Function3 object whose fixed index picks the body that
 * invoke runs. Each call gets a scope, a Composer and an Int of change flags. Each branch either
 * skips to the group end when the flags and the composer allow it, or emits text, icons, spacers
 * and layout nodes through helper objects such as TextUi, IconUi, SpacerUi and NodeWriter.
 * Branches 1 and 21 build nested layout nodes by hand: each node is opened, gets its measure
 * policy, local map, key hash and modifier in that order, receives its children and is then closed
 * with endNode. Two vector icons are built on first use and kept in static fields so that later
 * calls reuse them.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Composable content lambdas; [index] selects which body runs.
class ComposableBlock(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on index. Every branch casts composerArg to Composer and changedArg to Int, so
     * any other argument types throw ClassCastException. Only index 28 reads scope. All other
     * branches return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The field is read once into a local. Because index is fixed at construction, an instance
        // always renders the same body, and any value outside 0..28 falls to the else branch.
        val index = this.index
        // This is loaded before dispatch, but only branches 1 and 21 use it, for the arrangement
        // of their Row nodes.
        val rowArrangement = Arrangements.rowArrangement
        // This is the shared base modifier. Branches chain size, width, height or padding onto it,
        // and branches 1 and 21 also materialize it unchanged for inner nodes that have no
        // modifier of their own.
        val emptyModifier = EmptyModifier.INSTANCE
        when (index) {
            0 -> {
                // The casts come before the skip test, so an argument of the wrong type fails even
                // when the body would have been skipped.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body is skipped only when bit 0 of changed is clear, bit 4 is set and the
                // composer reports that it may skip. For changed = 16, 16 and 0x11 = 16, so the
                // body is skipped if isSkipping() is true; 17 or 0 give 17 or 0, so the text is
                // emitted. The same test guards every branch except 28.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    // The output from the previous composition stays in place. This call is the
                    // only thing done on the skip path, and no content is emitted.
                    composer.skipToGroupEnd()
                } else {
                    // This is a section header: 14 sp white text in the strong weight, padded 4 dp
                    // at the start and bottom and 8 dp on top. Branches 3 and 4 differ only in the
                    // label and in a 16 dp top padding.
                    val fontSize = TextUnits.sp(14)
                    val weight = FontWeights.strongWeight
                    val color = ColorPalette.white
                    // The trailing integers vary with which arguments are set, as the other
                    // branches show. A label alone uses 6, 0, 131070, and a label with color, size
                    // and weight uses 200070 first. Keep them in step with the argument list when
                    // editing.
                    TextUi.text(
                        "Televisão",
                        EmptyModifier.INSTANCE.padding(start = Dp(4.0f), top = Dp(8.0f), bottom = Dp(4.0f)),
                        color, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131024,
                    )
                }
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The Box fills its parent and is painted with a two-stop linear gradient.
                    // With the start at (0, 0) and the end at x = positive infinity, y = 0, the
                    // gradient runs along the horizontal axis only.
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    // Both gradient stops come from ARGB longs through ColorConversions.fromArgb
                    // and are wrapped in ColorValue for the brush's color list, start stop first.
                    val startColor = ColorConversions.fromArgb(4278225100L)
                    val endColor = ColorConversions.fromArgb(4278231794L)
                    val colors = listOf(ColorValue(startColor), ColorValue(endColor))
                    val startOffset = UiValues.offset(0.0f, 0.0f)
                    val endOffset = UiValues.offset(Float.POSITIVE_INFINITY, 0.0f)
                    val background = fillMaxSize.background(
                        LinearGradientBrush(colors, null, startOffset, endOffset),
                    )
                    val boxPolicy = BoxLayouts.boxPolicy(Alignments.boxAlignment, false)
                    val composerImpl = composer as Composer
                    // The key hash, the local map and the materialized modifier are all read
                    // before startReusableNode, at the position where the Box node is about to
                    // open.
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentLocalMap()
                    // materialize resolves the gradient modifier against this composer, and its
                    // result is what the node receives through setModifier.
                    val boxModifier = Modifiers.materialize(composer, background)
                    val nodeFactory = NodeOps.nodeFactory
                    // Box node: policy, locals, key hash and modifier are written before its children.
                    composerImpl.startReusableNode()
                    // While inserting, a new node is created from nodeFactory. Otherwise the
                    // existing node at this position is reused, so the writes below update it in
                    // place.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // NodeWriter.write pairs each value with its setter from NodeOps. The same
                    // four setters are reused for the Row node below.
                    NodeWriter.write(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    NodeWriter.write(composer, boxLocals, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is applied when inserting or when the remembered value differs
                    // from the current hash. A reused node whose remembered value already equals
                    // boxKeyHash is left unchanged.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        SharedHelpers.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeWriter.write(composer, boxModifier, setModifier)
                    // Row node inside the box.
                    val rowPolicy = RowLayouts.rowPolicy(rowArrangement, Alignments.rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocalMap()
                    // The Row has no modifier of its own, so the bare emptyModifier is
                    // materialized for it.
                    val rowModifier = Modifiers.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeWriter.write(composer, rowPolicy, setMeasurePolicy)
                    NodeWriter.write(composer, rowLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        SharedHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    NodeWriter.write(composer, rowModifier, setModifier)
                    // The label is white, 15 sp, in the strong weight and has no modifier. It is
                    // the only child emitted inside the Row.
                    val textColor = ColorValue.white
                    val weight = FontWeights.strongWeight
                    TextUi.text(
                        "Siga nosso Grupo no Telegram", null, textColor, TextUnits.sp(15), weight, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 200070, 0, 131026,
                    )
                    // The first endNode closes the Row and the second closes the Box. They must
                    // stay paired with the two startReusableNode calls, or the node tree is left
                    // open.
                    composerImpl.endNode(true)
                    composerImpl.endNode(true)
                }
            }

            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon is built once and stored in CachedIcons.swapHoriz. A null field
                    // means it has not been built yet, and every later call reuses the stored
                    // vector.
                    var iconVector = CachedIcons.swapHoriz
                    if (iconVector == null) {
                        // The viewport and the size are both 24 by 24, and all path coordinates
                        // below are in that viewport.
                        val builder = VectorIconBuilder("Filled.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorDefaults.emptyPath
                        val fill = SolidFill(ColorValue.black)
                        // The first closed shape is an arrow whose tip is at (3, 15). Traced from
                        // (6.99, 11): it goes to (3, 15), then (6.99, 19), (6.99, 16), (14, 16),
                        // (14, 14), (6.99, 14) and back to (6.99, 11).
                        val path = LayoutHelpers.startPathWithLine(6.99f, 11.0f, 3.0f, 15.0f)
                        path.lineToRelative(3.99f, 4.0f)
                        path.verticalLineToRelative(-3.0f)
                        path.horizontalLineTo(14.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(6.99f)
                        path.verticalLineToRelative(-3.0f)
                        path.close()
                        // The second arrow's tip is at (21, 9). It runs to (17.01, 5), (17.01, 8),
                        // (10, 8), (10, 10), (17.01, 10), (17.01, 13) and back to the tip.
                        path.moveTo(21.0f, 9.0f)
                        path.lineToRelative(-3.99f, -4.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineTo(10.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(7.01f)
                        path.verticalLineToRelative(3.0f)
                        path.lineTo(21.0f, 9.0f)
                        path.close()
                        // Both closed shapes go into one path with a solid black fill before
                        // build() produces the vector that is cached.
                        VectorIconBuilder.addPath(builder, path.nodes, fill)
                        iconVector = builder.build()
                        CachedIcons.swapHoriz = iconVector
                    }
                    // The icon, an 8 dp spacer and the label are emitted one after another into
                    // whatever layout invokes this body. The label uses default color and size.
                    IconUi.icon(iconVector, null, null, 0L, composer, 48, 12)
                    SpacerUi.spacer(composer, emptyModifier.width(Dp(8.0f)))
                    TextUi.text(
                        "Renovar / Trocar Plano", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070,
                    )
                }
            }

            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = TextUnits.sp(14)
                    val weight = FontWeights.strongWeight
                    val color = ColorPalette.white
                    TextUi.text(
                        "Minha Conta & Preferências",
                        EmptyModifier.INSTANCE.padding(start = Dp(4.0f), top = Dp(16.0f), bottom = Dp(4.0f)),
                        color, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131024,
                    )
                }
            }

            4 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fontSize = TextUnits.sp(14)
                    val weight = FontWeights.strongWeight
                    val color = ColorPalette.white
                    TextUi.text(
                        "Conteúdo & Suporte",
                        EmptyModifier.INSTANCE.padding(start = Dp(4.0f), top = Dp(16.0f), bottom = Dp(4.0f)),
                        color, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131024,
                    )
                }
            }

            5 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is primary-colored in the strong weight, with no modifier and no
                    // size set.
                    TextUi.text(
                        "Confirmar", null, ColorPalette.primary, 0L, FontWeights.strongWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 196998, 0, 131034,
                    )
                }
            }

            6 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The 16 dp cancel icon and the label share the same white color.
                    val cancelVector = CancelIcons.icon()
                    val color = ColorPalette.white
                    IconUi.icon(
                        cancelVector, null, emptyModifier.size(Dp(16.0f)), color,
                        composer, 3504, 0,
                    )
                    // The font-size argument is whatever LayoutHelpers.gapThenTextSize returns for
                    // emptyModifier, 4f and 13. It is passed through unchanged.
                    TextUi.text(
                        "Resetar", null, color, LayoutHelpers.gapThenTextSize(emptyModifier, 4.0f, composer, 13), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058,
                    )
                }
            }

            7 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This is a plain label with default color and size. Branches 7 to 13, 15 and
                    // 16 have this same form with different words, and 8, 10, 12 and 15 are
                    // identical.
                    TextUi.text(
                        "CRIAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            8 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "CANCELAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            9 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "ENTRAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            10 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "CANCELAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            11 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "EXCLUIR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            12 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "CANCELAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            13 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "SALVAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            14 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val themeColorsKey = ThemeLocals.themeColorsKey
                    // The current theme colors are read through the composition local key. The
                    // cast throws ClassCastException if the provided value is not a Material 3
                    // ColorScheme. Only its error color is used, so unlike branch 11 this label is
                    // drawn in that color.
                    val themeColors = composer.consume(themeColorsKey) as androidx.compose.material3.ColorScheme
                    TextUi.text(
                        "EXCLUIR", null, themeColors.error, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131066,
                    )
                }
            }

            15 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "CANCELAR", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                }
            }

            16 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "Fazer Login", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070,
                    )
                }
            }

            17 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val color = ColorPalette.primary
                    val weight = FontWeights.strongWeight
                    TextUi.text(
                        "Entrar", null, color, TextUnits.sp(14), weight, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 200070, 0, 131026,
                    )
                }
            }

            18 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This is a full-width card with 12-rounded corners and background-based card
                    // colors. Its body is the shared ComposableLambdas.cardContent lambda, so this
                    // branch adds no children itself.
                    val indicator = emptyModifier.fillMaxWidth(1.0f)
                    val cardColors = UiValues.cardColors(ColorPalette.background, composer, 6)
                    ButtonComposables.Indicator(
                        indicator, CornerShapes.rounded(12.0f), cardColors, null, null, ComposableLambdas.cardContent,
                        composer, 196614, 24,
                    )
                }
            }

            19 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 19, 20, 22, 23 and 24 each pass only a label and a color, with 390,
                    // 0, 131066. This one takes white from ColorValue, while 20 and 24 take it
                    // from ColorPalette.
                    TextUi.text(
                        "Ver Planos", null, ColorValue.white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }

            20 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "Depois", null, ColorPalette.white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }

            21 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This is a Row padded 16 dp with three children: the bulb icon, a 12 dp
                    // spacer and a Column holding a title and a hint.
                    val padded = emptyModifier.padding(Dp(16.0f))
                    val rowPolicy = RowLayouts.rowPolicy(rowArrangement, Alignments.rowAlignment, composer, 48)
                    val composerImpl = composer as Composer
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocalMap()
                    val rowModifier = Modifiers.materialize(composer, padded)
                    val nodeFactory = NodeOps.nodeFactory
                    // Row node: policy, locals, key hash and modifier are written before its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeWriter.write(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    NodeWriter.write(composer, rowLocals, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        SharedHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeWriter.write(composer, rowModifier, setModifier)
                    // The icon is cached in ButtonComposables.lightbulb the same way as the swap
                    // icon in branch 2. It is built on the first call that finds the field null
                    // and reused afterwards.
                    var bulbIconVector = ButtonComposables.lightbulb
                    if (bulbIconVector == null) {
                        val builder = VectorIconBuilder("Filled.Lightbulb", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorDefaults.emptyPath
                        val fill = SolidFill(ColorValue.black)
                        // The first shape is a rounded base spanning x 9 to 15 and y 20 to 22.
                        // Traced: (9, 21) curves to (10, 22), runs to (14, 22), curves to (15,
                        // 21), then goes down to (15, 20), across to (9, 20) and back to (9, 21).
                        val path = SharedHelpers.startPath(9.0f, 21.0f)
                        path.curveToRelative(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.curveToRelative(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
                        path.verticalLineToRelative(-1.0f)
                        path.lineTo(9.0f, 20.0f)
                        path.verticalLineToRelative(1.0f)
                        path.close()
                        // The second shape is the bulb outline. From (12, 2) it curves to (5, 9)
                        // and then (8, 14.7), goes down to (8, 17), forms the neck from (9, 18) to
                        // (15, 18), rises to (16, 14.7) and curves through (19, 9) back to (12,
                        // 2).
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(8.1f, 2.0f, 5.0f, 5.1f, 5.0f, 9.0f)
                        path.curveToRelative(0.0f, 2.4f, 1.2f, 4.5f, 3.0f, 5.7f)
                        path.lineTo(8.0f, 17.0f)
                        path.curveToRelative(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(6.0f)
                        path.curveToRelative(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
                        path.verticalLineToRelative(-2.3f)
                        path.curveToRelative(1.8f, -1.3f, 3.0f, -3.4f, 3.0f, -5.7f)
                        path.curveToRelative(0.0f, -3.9f, -3.1f, -7.0f, -7.0f, -7.0f)
                        path.close()
                        VectorIconBuilder.addPath(builder, path.nodes, fill)
                        bulbIconVector = builder.build()
                        ButtonComposables.lightbulb = bulbIconVector
                    }
                    // The icon is tinted with the highlight color at 24 dp.
                    val highlightColor = ColorPalette.highlight
                    IconUi.icon(
                        bulbIconVector, null, emptyModifier.size(Dp(24.0f)),
                        highlightColor, composer, 3504, 0,
                    )
                    SpacerUi.spacer(composer, emptyModifier.width(Dp(12.0f)))
                    // Column node holding the two texts.
                    val columnPolicy = ColumnLayouts.columnPolicy(
                        Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0,
                    )
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocalMap()
                    val columnModifier = Modifiers.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeWriter.write(composer, columnPolicy, setMeasurePolicy)
                    NodeWriter.write(composer, columnLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        SharedHelpers.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    NodeWriter.write(composer, columnModifier, setModifier)
                    // The title uses onSurface with the title weight. The hint below it is 12 sp
                    // white text.
                    TextUi.text(
                        "Dica de pesquisa", null, ColorPalette.onSurface, 0L, FontWeights.titleWeight, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 196998, 0, 131034,
                    )
                    TextUi.text(
                        "Você pode buscar por nome do filme, série, ator, diretor ou gênero", null,
                        ColorPalette.white, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058,
                    )
                    // These two endNode calls match the two startReusableNode calls in this
                    // branch: the first closes the Column and the second the Row.
                    composerImpl.endNode(true)
                    composerImpl.endNode(true)
                }
            }

            22 -> {
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "Fazer Login", null, ColorPalette.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }

            23 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "Ver Planos", null, ColorPalette.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }

            24 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextUi.text(
                        "Cancelar", null, ColorPalette.white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }

            25 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val shareVector = SpacerUi.shareIcon()
                    // The icon and the label use the same ARGB literal, converted separately.
                    // Change both together to keep them matching.
                    val iconColor = ColorConversions.fromArgb(4280669030L)
                    IconUi.icon(
                        shareVector, "Compartilhar", emptyModifier.size(Dp(20.0f)),
                        iconColor, composer, 3504, 0,
                    )
                    SpacerUi.spacer(composer, emptyModifier.width(Dp(4.0f)))
                    val textColor = ColorConversions.fromArgb(4280669030L)
                    val weight = FontWeights.strongWeight
                    // This label and the one in branch 26 share the same trailing arguments,
                    // including 1 after the false flag and 3072 as the second mask, which differ
                    // from the other labels.
                    TextUi.text(
                        "Compartilhar", null, textColor, TextUnits.sp(12), weight, 0L, null, null, 0L, 0, false, 1, 0,
                        null, composer, 200070, 3072, 122834,
                    )
                }
            }

            26 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The trailer icon and its label share primaryColor. Apart from the icon, the
                    // text and the color, this layout matches branch 25.
                    val trailerVector = ScopeProvider2.trailerIcon()
                    val primaryColor = ColorPalette.primary
                    IconUi.icon(
                        trailerVector, "Trailer", emptyModifier.size(Dp(20.0f)),
                        primaryColor, composer, 3504, 0,
                    )
                    SpacerUi.spacer(composer, emptyModifier.width(Dp(4.0f)))
                    val weight = FontWeights.strongWeight
                    TextUi.text(
                        "Trailer", null, primaryColor, TextUnits.sp(12), weight, 0L, null, null, 0L, 0, false, 1, 0,
                        null, composer, 200070, 3072, 122834,
                    )
                }
            }

            27 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch emits only a 32 dp tall spacer as a vertical gap.
                    SpacerUi.spacer(composer, emptyModifier.height(Dp(32.0f)))
                }
            }

            // This branch returns renderBlock's result directly. It is the only branch that passes
            // the scope on.
            28 -> return renderBlock(scope, composerArg, changedArg)

            else -> {
                // This branch is reached for every index other than 0 to 28, negative ones
                // included. An out-of-range index therefore renders the delete icon and "Enviar
                // Report" instead of failing.
                val changed = changedArg as Int
                val composer = composerArg as Composer
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The 18 dp delete icon passes 0L as its color, with the mask pair 432, 8
                    // instead of the 3504, 0 used by the other sized icons.
                    IconUi.icon(
                        DeleteIcons.icon(), null, emptyModifier.size(Dp(18.0f)), 0L,
                        composer, 432, 8,
                    )
                    SpacerUi.spacer(composer, emptyModifier.width(Dp(8.0f)))
                    TextUi.text(
                        "Enviar Report", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070,
                    )
                }
            }
        }
        // Every branch except 28 falls through to this return.
        return Unit
    }

    /**
     * This is the body for index 28. It casts the scope to SlotScope, so any other scope type
     * throws ClassCastException, and forwards it to SlotComposables.coloredContent with the
     * surface and onSurface colors.
     */
    private fun renderBlock(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val slotScope = scopeArg as SlotScope
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Records whether the scope argument changed when the caller did not pass that information.
        if ((changed and 6) == 0) {
            // 4 marks the scope as changed and 2 as the same. If the caller already set either
            // bit, the composer is not asked.
            changed = changed or (if (composer.changed(slotScope)) 4 else 2)
        }
        // Skipping needs bits 1 and 4 set and bit 0 clear. For example, changed = 16 with an
        // unchanged scope becomes 18, and 18 and 0x13 = 18 allows a skip. A changed scope gives
        // 20, and 20 and 0x13 = 16, so the content is emitted.
        if ((changed and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Only the scope bits 1 to 3 are forwarded, with a fixed 0x36000 ORed in. For changed
            // = 18, 18 and 0xe = 2, so the callee receives 2 or 0x36000.
            SlotComposables.coloredContent(
                slotScope, null, null, ColorPalette.surface, ColorPalette.onSurface, 0L, 0L, 0L, composer,
                (changed and 0xe) or 0x36000, 462,
            )
        }
        return Unit
    }
}
