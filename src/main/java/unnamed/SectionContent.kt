/*
 * Renders one small piece of Compose UI per section number: Portuguese text labels, icon-and-text
 * rows, spacers, a header row and a state-driven button. The invoke call receives an optional
 * argument, the Composer and the change flags. It casts them and picks a branch by the section
 * fixed at construction. It then either skips the group, when the flags and the composer allow it,
 * or emits the content. Two branches create a layout node themselves and must pair
 * startReusableNode with end, and one builds a vector icon once and keeps it in IconCache for
 * later calls.
 */
package unnamed

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function3

/**
 * The section is fixed when the object is built, so every invoke on one instance renders the same
 * branch.
 */
class SectionContent(val section: Int) : Function3<Any, Any, Any, Any?> {
    /**
     * Only sections 6 and 17 read p1, casting it to ComposeState2; every other branch ignores it,
     * so any value may be passed there.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        // Read once before the switch; ModifierCompanion.INSTANCE is the base that the SizeKt and
        // PaddingKt calls extend, and start is used only by the two row branches, 7 and 28.
        val start = Arrangements.start
        val modifier = ModifierCompanion.INSTANCE
        // Both casts run before the switch and throw ClassCastException unless p2 is a Composer
        // and p3 a boxed Int, so a bad argument fails for any section.
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        // Several sections render the same thing: 2, 10, 16, 22 and 23 all show a muted Cancelar,
        // 3 and 14 the same Fazer Login, 8 and 9 the same spacer, and 6 and 17 the same button, so
        // changing one leaves its twins as they were.
        when (this.section) {
            0 -> {
                // Skips only when bit 0 of the flags is clear, bit 4 is set and the composer
                // allows skipping: $changed 16 gives 16 and 17 = 16, so it may skip, while 17 or 0
                // gives 17 or 0 and the content is emitted. The same test guards every branch
                // except 6 and 17.
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    // The colour is read once and handed to both the text and the following icon,
                    // so the two always match.
                    val color = Colors.primary
                    StyledText("Ver Tudo", null, color, TextUnits.sp(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`,
                        3462, 0, 131058)
                    Icon(NavigationIcons.chevronRight(), null,
                        SizeKt.k(modifier, 18.0f),
                        color, `$composer`, 3504, 0)
                }
            }
            1 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    StyledText(
                        "Limpar",
                        null,
                        Colors.primary,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        390,
                        0,
                        131066
                    )
                }
            }
            2 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Cancelar", null, Colors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            3 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    StyledText(
                        "Fazer Login",
                        null,
                        Colors.primary,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        390,
                        0,
                        131066
                    )
                }
            }
            // Ver Planos here uses ColorCompanion.highlight, while section 15 shows the same label
            // in Colors.primary.
            4 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Ver Planos", null, ColorCompanion.highlight, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            5 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Depois", null, Colors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`,
                    390, 0, 131066)
            }
            6 -> {
                val content = p1 as ComposeState2
                var `$dirty` = `$changed`
                // Bits 1 and 2 hold what is known about content; when both are clear the composer
                // is asked, and a changed content adds 4 while an unchanged one adds 2. With
                // $changed 16 and an unchanged content, $dirty becomes 18.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or (if ((`$composer` as Composer).changed(content)) 4 else 2)
                }
                // Skips only when bit 0 is clear and bits 1 and 4 are set: 18 and 19 = 18 skips
                // when the composer allows, but a changed content gives 20, and 20 and 19 = 16, so
                // the button is recomposed.
                if ((`$dirty` and 19) == 18 && (`$composer` as Composer).skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The infix and and or evaluate left to right, so the flags are ($dirty and
                    // 14) or 221184: only bits 1 to 3, the ones about content, are passed on,
                    // together with fixed flags.
                    ButtonKt.ButtonWithState(
                        `content`,
                        null, null,
                        Colors.surface,
                        Colors.onSurface,
                        0L, 0L, 0L,
                        `$composer`,
                        `$dirty` and 14 or 221184,
                        462
                    )
                }
            }
            // Emits its own layout node. Measure policy, composition locals, key hash and modifier
            // are written into the node first, and then the icon and the title are emitted inside
            // it.
            7 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    // The row's modifier, made from the base modifier by SizeKt.d and PaddingKt.k,
                    // is resolved by materialize before the node exists.
                    val fillMaxWidth = PaddingKt.k(SizeKt.d(modifier, 1.0f), 16.0f, 12.0f)
                    val measurePolicy = RowLayouts.measurePolicy(start, AlignmentCompanion.centerVertically, `$composer`, 48)
                    val p2 = `$composer` as Composer
                    // Captured before startReusableNode and written into the node below through
                    // Updater and KeyHashUpdater.
                    val compoundHashKey = p2.compoundKeyHash
                    val currentCompositionLocalMap = p2.currentCompositionLocalMap
                    val materializeModifier = ComposeHelpers.materialize(`$composer`, fillMaxWidth)
                    val block4 = UiNode.factory
                    // While the composer is inserting, the first time this position is composed, a
                    // new node comes from UiNode.factory; otherwise the existing node is reused,
                    // and the setters below act on whichever node is current.
                    p2.startReusableNode()
                    if (p2.inserting) p2.createNode(block4)
                    else p2.useNode()
                    // Each Updater.set pairs a value with a UiNode setter; these must follow
                    // createNode or useNode because they act on the current node.
                    Updater.set(`$composer`, measurePolicy, UiNode.setMeasurePolicy)
                    Updater.set(`$composer`, currentCompositionLocalMap, UiNode.setLocalMap)
                    val block = UiNode.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so a recomposition at the same position
                    // leaves it untouched.
                    if (p2.inserting || p2.rememberedValue() != compoundHashKey) {
                        KeyHashUpdater.update(compoundHashKey, p2, compoundHashKey, block)
                    }
                    Updater.set(`$composer`, materializeModifier, UiNode.setModifier)
                    // The icon is built on first use and cached afterwards
                    var icon: ImageVector? = IconCache.newReleases
                    // The path has three closed subpaths, each begun by moveTo and ended by close;
                    // relative steps move from the current point, so from (23, 12) the call
                    // lineToRelative(-2.44, -2.78) lands at (20.56, 9.22).
                    if (icon == null) {
                        val `$this$materialIcon$iv` = ImageVectorBuilder("Filled.NewReleases",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val pathData = emptyList<PathNode>()
                        val `$this$addPath_u24default_u24iv` =
                            SolidColor(ColorCompanion.black)
                        val currentState = PathBuilder()
                        currentState.moveTo(23.0f, 12.0f)
                        currentState.lineToRelative(-2.44f, -2.78f)
                        currentState.lineToRelative(0.34f, -3.68f)
                        currentState.lineToRelative(-3.61f, -0.82f)
                        currentState.lineToRelative(-1.89f, -3.18f)
                        currentState.lineTo(12.0f, 3.0f)
                        currentState.lineTo(8.6f, 1.54f)
                        currentState.lineTo(6.71f, 4.72f)
                        currentState.lineToRelative(-3.61f, 0.81f)
                        currentState.lineToRelative(0.34f, 3.68f)
                        currentState.lineTo(1.0f, 12.0f)
                        currentState.lineToRelative(2.44f, 2.78f)
                        currentState.lineToRelative(-0.34f, 3.69f)
                        currentState.lineToRelative(3.61f, 0.82f)
                        currentState.lineToRelative(1.89f, 3.18f)
                        currentState.lineTo(12.0f, 21.0f)
                        currentState.lineToRelative(3.4f, 1.46f)
                        currentState.lineToRelative(1.89f, -3.18f)
                        currentState.lineToRelative(3.61f, -0.82f)
                        currentState.lineToRelative(-0.34f, -3.68f)
                        currentState.lineTo(23.0f, 12.0f)
                        currentState.close()
                        currentState.moveTo(13.0f, 17.0f)
                        currentState.horizontalLineToRelative(-2.0f)
                        currentState.verticalLineToRelative(-2.0f)
                        currentState.horizontalLineToRelative(2.0f)
                        currentState.verticalLineToRelative(2.0f)
                        currentState.close()
                        currentState.moveTo(13.0f, 13.0f)
                        currentState.horizontalLineToRelative(-2.0f)
                        currentState.lineTo(11.0f, 7.0f)
                        currentState.horizontalLineToRelative(2.0f)
                        currentState.verticalLineToRelative(6.0f)
                        currentState.close()
                        // The collected nodes are added as one path with a SolidColor of
                        // ColorCompanion.black, and build turns the builder into the ImageVector
                        // that is then cached.
                        ImageVectorBuilder.addPath(`$this$materialIcon$iv`,
                            currentState.nodes, `$this$addPath_u24default_u24iv`)
                        val result = `$this$materialIcon$iv`.build()
                        IconCache.newReleases = result
                        icon = result
                    }
                    val color2 = Colors.primary
                    Icon(icon, null,
                        SizeKt.k(modifier, 22.0f),
                        color2, `$composer`, 3504,
                        0)
                    val fontSize = StringFormatter.toSp(modifier, 8.0f, `$composer`, 18)
                    val weight = FontWeight.Bold
                    StyledText(
                        "Canais Adicionados Recente",
                        null,
                        Colors.onSurface,
                        fontSize,
                        weight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        200070,
                        0,
                        131026
                    )
                    // Closes the node begun at startReusableNode; it has to come after the icon
                    // and the text so that they are emitted inside that node.
                    p2.end(true)
                }
            }
            8 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else SpacerKt.Spacer(`$composer`, SizeKt.e(modifier, 8.0f))
            }
            9 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else SpacerKt.Spacer(`$composer`, SizeKt.e(modifier, 8.0f))
            }
            10 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Cancelar", null, Colors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            11 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    StyledText(
                        "Esqueci minha senha",
                        null,
                        Colors.primary,
                        TextUnits.sp(14),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        3462,
                        0,
                        131058
                    )
                }
            }
            12 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val color3 = Colors.primary
                    val fontSize2 = TextUnits.sp(14)
                    val weight2 = FontWeight.Bold
                    StyledText(
                        "Criar conta",
                        null,
                        color3,
                        fontSize2,
                        weight2,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        200070,
                        0,
                        131026
                    )
                }
            }
            13 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Continuar sem conta", null, Colors.muted, TextUnits.sp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 3462, 0, 131058)
            }
            14 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Fazer Login", null, Colors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            15 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Ver Planos", null, Colors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            16 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Cancelar", null, Colors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            17 -> {
                val content = p1 as ComposeState2
                var `$dirty` = `$changed`
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or (if ((`$composer` as Composer).changed(content)) 4 else 2)
                }
                if ((`$dirty` and 19) == 18 && (`$composer` as Composer).skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    ButtonKt.ButtonWithState(
                        `content`,
                        null, null,
                        Colors.surface,
                        Colors.onSurface,
                        0L, 0L, 0L,
                        `$composer`,
                        `$dirty` and 14 or 221184,
                        462
                    )
                }
            }
            18 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    // Icon, spacer and label are emitted one after another, in that order, into
                    // the caller's layout.
                    Icon(
                        TrailerIcons.trailerIcon(), null, SizeKt.k(modifier, 20.0f),
                        Colors.primary, `$composer`, 3504, 0
                    )
                    SpacerKt.Spacer(`$composer`, SizeKt.o(modifier, 6.0f))
                    StyledText("Trailer", null, Colors.primary, TextUnits.sp(14), FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 200070, 0, 131026)
                }
            }
            19 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    // This is the only icon here with a content description, the same string as
                    // its label; icon and text call ButtonComponents.colorOf with the same
                    // literal, so their colours match.
                    Icon(SpacerKt.getShareIcon(), "Compartilhar", SizeKt.k(modifier, 20.0f),
                        ButtonComponents.colorOf(4280669030L), `$composer`,
                        3504, 0
                    )
                    SpacerKt.Spacer(`$composer`, SizeKt.o(modifier, 6.0f))
                    StyledText("Compartilhar", null, ButtonComponents.colorOf(4280669030L), TextUnits.sp(14), FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 200070, 0, 131026)
                }
            }
            20 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else SpacerKt.Spacer(`$composer`, SizeKt.e(modifier, 32.0f))
            }
            21 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    // Colour is passed as 0L to both icon and text, and their flag and mask
                    // arguments differ from the coloured branches, so the colour depends on how
                    // Icon and StyledText treat those arguments.
                    Icon(DnsValidator.getSendIcon(), null, SizeKt.k(modifier, 18.0f),
                        0L, `$composer`, 432, 8)
                    SpacerKt.Spacer(`$composer`, SizeKt.o(modifier, 8.0f))
                    StyledText("Enviar Report", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
            22 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Cancelar", null, Colors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            23 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Cancelar", null, Colors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 390, 0, 131066)
            }
            24 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    val color4 = Colors.muted
                    val weight3 = FontWeight.Medium
                    StyledText(
                        "Fechar", null, color4, 0L, weight3, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 196998,
                        0, 131034
                    )
                }
            }
            25 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    Icon(BackIcons.backIcon(), null, SizeKt.k(modifier, 18.0f),
                        Colors.muted, `$composer`, 3504, 0)
                    SpacerKt.Spacer(`$composer`, SizeKt.o(modifier, 6.0f))
                    StyledText("Voltar", null, Colors.muted, 0L, FontWeight.Medium, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 196998, 0, 131034)
                }
            }
            26 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else StyledText("Tentar Novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
            }
            27 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    Icon(ChannelFactory.pixIcon(), null, null, 0L, `$composer`, 48, 12)
                    // The font size comes from StringFormatter.toSp on the base modifier, as for
                    // the section 7 title.
                    StyledText("Pagar com PIX", null, 0L,
                        StringFormatter.toSp(modifier, 8.0f, `$composer`, 16),
                        FontWeight.Bold, 0L, null,
                        null, 0L, 0, false, 0, 0, null, `$composer`,
                        199686, 0, 131030
                    )
                }
            }
            28 -> {
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    // The value named horizontalArrangement is the PaddingKt.j modifier, passed to
                    // materialize as the row node's modifier; the node is then built in the same
                    // steps and order as in section 7.
                    val horizontalArrangement = PaddingKt.j(modifier, 16.0f)
                    val block = RowLayouts.measurePolicy(start, AlignmentCompanion.centerVertically, `$composer`, 48)
                    val p2 = `$composer` as Composer
                    val compoundHashKey2 = p2.compoundKeyHash
                    val currentCompositionLocalMap2 = p2.currentCompositionLocalMap
                    val materializeModifier2 = ComposeHelpers.materialize(`$composer`, horizontalArrangement)
                    val block5 = UiNode.factory
                    p2.startReusableNode()
                    if (p2.inserting) p2.createNode(block5)
                    else p2.useNode()
                    Updater.set(`$composer`, block, UiNode.setMeasurePolicy)
                    Updater.set(`$composer`, currentCompositionLocalMap2, UiNode.setLocalMap)
                    val block7 = UiNode.setKeyHash
                    if (p2.inserting || p2.rememberedValue() != compoundHashKey2) {
                        KeyHashUpdater.update(compoundHashKey2, p2, compoundHashKey2, block7)
                    }
                    Updater.set(`$composer`, materializeModifier2, UiNode.setModifier)
                    // One colour, ColorCompanion.highlight, is shared by the check icon and the
                    // confirmation text.
                    val material = ComposeHelpers.checkCircleIcon()
                    val color = ColorCompanion.highlight
                    Icon(
                        material,
                        null,
                        null,
                        color,
                        `$composer`,
                        3120,
                        4
                    )
                    SpacerKt.Spacer(`$composer`, SizeKt.o(modifier, 8.0f))
                    StyledText(
                        "Pagamento Confirmado!",
                        null,
                        color,
                        0L,
                        FontWeight.Bold,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        `$composer`,
                        196998,
                        0,
                        131034
                    )
                    // Pairs with the startReusableNode above and comes after both children.
                    p2.end(true)
                }
            }
            else -> {
                // Reached by any section outside 0 to 28, including negatives such as -1 or values
                // such as 29, so an unexpected section shows the Verificar Pagamento row instead
                // of failing.
                if ((`$changed` and 17) == 16 && (`$composer` as Composer).skipping) `$composer`.skipToGroupEnd()
                else {
                    Icon(OfflineUtils.getRefreshIcon(), null, null, 0L, `$composer`, 48, 12)
                    SpacerKt.Spacer(`$composer`, SizeKt.o(modifier, 8.0f))
                    StyledText("Verificar Pagamento", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                }
            }
        }
        // Returns Unit whichever branch ran, which satisfies the Any? result type of Function3.
        return Unit
    }
}
