/*
 * Supplies the inner content of buttons, cards and banners as one three-argument function object
 * whose constructor-fixed variant picks what to draw. Each call receives a scope, a composer and
 * an integer of change flags. It casts them to the types its branch expects, then either skips the
 * group or emits text, spacers and icons through the composer. Variants 0 to 28 have their own
 * branches, with 26 to 28 handed to private helpers, and every other value, negative ones
 * included, draws the gradient banner. Three icon vectors are built on first use and kept in
 * shared static caches, while the card and banner branches open and close layout nodes on the
 * composer in a fixed order.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Composable content lambdas (button labels, info cards and banners), picked by [variant].
 */
class ButtonLabelContent(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Serves variant 26: the label is drawn in the secondary palette colour with no size or weight
     * set. It runs the same skip check as the inline branches and returns Unit so invoke can pass
     * the result straight back.
     */
    private fun depoisButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as ButtonRowScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Of flag bits 0x01 and 0x10, skipping needs 0x10 set and 0x01 clear. For example, changed
        // = 0x12 masks to 0x10 and may skip, while 0x11 or 0x01 always redraws. Even then the
        // composer must report that it is skipping, otherwise the label is emitted again.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            // In the calls shown, the trailing integers follow which style slots are filled.
            // Colour alone always pairs with 390 and 131066, and size plus weight with 199686 and
            // 131030. A call that fills a different set of slots should not copy another call's
            // integers unchanged.
            TextElements.text("Depois", null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
        }
        return Unit
    }

    /**
     * Serves variant 27: a 16 sp bold label in the default colour, the same style as variants 1, 2
     * and 25.
     */
    private fun criarContaButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as ButtonRowScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            TextElements.text("Criar Conta", null, 0L, TextUnits.sp(16), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030)
        }
        return Unit
    }

    /**
     * Serves variant 28, styled exactly like variant 26 but with different text.
     */
    private fun continuarSemContaButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as ButtonRowScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            TextElements.text("Continuar sem conta", null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
        }
        return Unit
    }

    /**
     * Dispatches on variant, with p1 as the scope, p2 as the composer and p3 as the change flags.
     * Every path returns Unit. A null or non-Int p3 fails its cast before anything is drawn, and
     * so does a p2 that is not a Composer.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val index = this.variant
        // The shared base modifier that branches chain padding, height, width or size onto.
        // Chaining a Modifier yields a new value, so every spacer can start from the same base.
        val modifier = BaseModifier.instance
        when (index) {
            0 -> {
                // PIX payment instructions card
                val scope = p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // 16 dp of padding on every side of the card column.
                    val padded = modifier.padding(Dp(16.0f))
                    // The column stacks its children from the top, aligned with the horizontal
                    // alignment passed here.
                    val policy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.horizontalAlign, composer, 0)
                    val impl = composer as Composer
                    // The compound key and the current locals are read before startNode, so they
                    // describe the position where the column node is being placed.
                    val keyHash = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeOps.constructor
                    // Opens the column node, which stays open until impl.end(true) below. Every
                    // text, spacer and step emitted in between becomes its child, so moving one
                    // past end would place it outside the padded column.
                    impl.startNode()
                    // While inserting, a fresh node is built from the factory. Otherwise the node
                    // from the previous pass is reused and only updated by the setters below.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The measure policy and locals are applied first and the materialized
                    // modifier last.
                    NodeUpdater.set(composer, policy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The key hash is written when the node is new or the remembered value differs
                    // from the current key. A recomposition at an unchanged position skips this
                    // write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeHelpers.applyCompositeKey(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    TextElements.text("Como pagar com PIX:", null, ColorValue.light, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 196998, 0, 131034)
                    SpacerElements.spacer(composer, modifier.height(Dp(12.0f)))
                    // Step numbers are passed by hand in display order, from 1 to 4. Inserting a
                    // step means renumbering the ones after it.
                    PixSteps.step(1, 54, composer, "Abra o app do seu banco")
                    PixSteps.step(2, 54, composer, "Escolha pagar com PIX")
                    PixSteps.step(3, 54, composer, "Escaneie o QR Code ou cole o c\u00f3digo")
                    PixSteps.step(4, 54, composer, "Confirme o pagamento")
                    SpacerElements.spacer(composer, modifier.height(Dp(8.0f)))
                    // 12 sp muted note under the steps, separated from them by an 8 dp spacer.
                    TextElements.text("O pagamento \u00e9 confirmado automaticamente em poucos segundos.", null, Palette.textMuted,
                            TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                    // Closes the column node opened above. It must run only in the drawing path,
                    // as here, because the skip path never opened a node.
                    impl.end(true)
                }
            }
            // Variants 1 and 2 differ only in their text; both are 16 sp bold in the default
            // colour.
            1 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Ver Meu Perfil", null, 0L, TextUnits.sp(16), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 199686, 0, 131030)
                }
            }
            2 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Come\u00e7ar a Assistir", null, 0L, TextUnits.sp(16), FontWeights.bold, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 199686, 0, 131030)
                }
            }
            // Title and subtitle are emitted without a node of their own, so the container that
            // calls this lambda lays them out one after another. The 8 dp spacer is their only
            // separation.
            3 -> {
                val scope = p1 as ItemContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // 20 sp bold primary-colour title, followed by a 14 sp secondary subtitle.
                    val titleSize = TextUnits.sp(20)
                    val bold = FontWeights.bold
                    TextElements.text("Escolha o plano ideal para voc\u00ea", null, Palette.textPrimary, titleSize, bold, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 200070, 0, 131026)
                    SpacerElements.spacer(composer, modifier.height(Dp(8.0f)))
                    val subtitleSize = TextUnits.sp(14)
                    TextElements.text("Selecione um plano e aproveite todo o conte\u00fado do Cinevia", null, Palette.textSecondary, subtitleSize, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                }
            }
            // The 16 dp spacer comes before the text, so this block adds its gap above the bullet
            // notes.
            4 -> {
                val scope = p1 as ItemContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    SpacerElements.spacer(composer, modifier.height(Dp(16.0f)))
                    val noteSize = TextUnits.sp(12)
                    // Three bullet lines are joined by newline characters inside one text call.
                    // This call also fills an sp(20) slot that the other calls leave at 0L, which
                    // is why its trailing integers (3462, 6, 130034) differ from the rest.
                    TextElements.text("\u2022 Todos os planos incluem acesso a TV, Filmes e S\u00e9ries\n\u2022 Cancele quando quiser\n\u2022 Suporte 24 horas",
                            null, Palette.textSecondary, noteSize, null, 0L, null, null, TextUnits.sp(20), 0, false, 0, 0, null, composer, 3462, 6,
                            130034)
                }
            }
            // Icon, then an 8 dp gap, then a bold label. With no modifier, the icon keeps the
            // default size that IconElements.icon applies.
            5 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    IconElements.icon(RenewIcon.get(), null, null, 0L, composer, 48, 12)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Renovar Plano", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            196614, 0, 131038)
                }
            }
            // Same layout and arguments as variant 5, with a different icon and text.
            6 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    IconElements.icon(CurrentPlanIcon.get(), null, null, 0L, composer, 48, 12)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Plano Atual", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            196614, 0, 131038)
                }
            }
            // Variants 7 and 8 draw bare labels with no colour, size or weight set, so all their
            // style comes from the surrounding button.
            7 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Voltar", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            8 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Confirmar", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                }
            }
            // Stop button: a cached 24-unit vector at 24 dp, an 8 dp gap and a 16 sp medium-weight
            // label.
            9 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Icon vector is built once and cached
                    var icon = StopCircleIcon.cache
                    if (icon == null) {
                        val builder = IconBuilder("Filled.StopCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultPath = VectorDefaults.emptyPath
                        val fill = SolidFill(ColorValue.black)
                        // Starting at (12, 2), the two curves and the reflective curve trace a
                        // circle of radius 10 around (12, 12). The absolute curveTo then returns
                        // the pen to the starting point.
                        val path = ComposeHelpers.startPath(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.curveToRelative(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        path.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        // Square sub-path: from (16, 16) left to x = 8, up to y = 8, then 8 units
                        // right back to x = 16 and down to y = 16. This gives an 8 by 8 square
                        // centred in the circle.
                        path.moveTo(16.0f, 16.0f)
                        path.horizontalLineTo(8.0f)
                        path.verticalLineTo(8.0f)
                        path.horizontalLineToRelative(8.0f)
                        path.verticalLineTo(16.0f)
                        path.close()
                        // Both sub-paths are added as one path with a solid black fill.
                        IconBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        StopCircleIcon.cache = icon
                    }
                    // The 24 dp size matches the 24-unit dimensions the builder was created with.
                    IconElements.icon(icon, null, modifier.size(Dp(24.0f)), 0L, composer, 432, 8)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    val medium = FontWeights.medium
                    TextElements.text("Parar Transmiss\u00e3o", null, 0L, TextUnits.sp(16), medium, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 199686, 0, 131030)
                }
            }
            // 'Entendi' is drawn in explicit black and bold, so it does not take the default text
            // colour.
            10 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val bold = FontWeights.bold
                    TextElements.text("Entendi", null, ColorValue.black, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0,
                            131034)
                }
            }
            // Variants 11 and 12 draw the same bold 'OK' label, so a style change meant for both
            // must be made in both branches.
            11 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("OK", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0,
                            131038)
                }
            }
            // Same content as variant 11.
            12 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("OK", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0,
                            131038)
                }
            }
            // Store button: a cached shop vector at 22 dp, a 10 dp gap and a 15 sp bold label.
            // Both the icon size and the gap differ from the other icon buttons.
            13 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Icon vector is built once and cached
                    var icon = ShopIcon.cache
                    if (icon == null) {
                        val builder = IconBuilder("Filled.Shop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultPath = VectorDefaults.emptyPath
                        val fill = SolidFill(ColorValue.black)
                        val path = PathHelpers.startWithLine(16.0f, 6.0f, 16.0f, 4.0f)
                        path.curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f)
                        path.verticalLineToRelative(2.0f)
                        // From (2, 6) the outline drops 13 to (2, 19), curves to (4, 21), and runs
                        // 16 right to (20, 21). It then curves to (22, 19), climbs to (22, 6) and
                        // steps 6 left to (16, 6). The body therefore spans x 2 to 22 and y 6 to
                        // 21.
                        path.lineTo(2.0f, 6.0f)
                        path.verticalLineToRelative(13.0f)
                        path.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.horizontalLineToRelative(-6.0f)
                        path.close()
                        // Handle sub-path: (10, 4) to (14, 4) to (14, 6) to (10, 6) and back, a 4
                        // by 2 rectangle at the top of the bag.
                        path.moveTo(10.0f, 4.0f)
                        path.horizontalLineToRelative(4.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.lineTo(10.0f, 4.0f)
                        path.close()
                        // Triangle sub-path with corners (9, 18), (9, 9) and (9 + 7.5, 9 + 4) =
                        // (16.5, 13).
                        path.moveTo(9.0f, 18.0f)
                        path.lineTo(9.0f, 9.0f)
                        path.lineToRelative(7.5f, 4.0f)
                        path.lineTo(9.0f, 18.0f)
                        path.close()
                        IconBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        ShopIcon.cache = icon
                    }
                    IconElements.icon(icon, null, modifier.size(Dp(22.0f)), 0L, composer, 432, 8)
                    SpacerElements.spacer(composer, modifier.width(Dp(10.0f)))
                    val bold = FontWeights.bold
                    TextElements.text("Baixar app original na Play Store", null, 0L, TextUnits.sp(15), bold, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 199686, 0, 131030)
                }
            }
            // Same text as variant 7, but drawn at 15 sp in medium weight instead of with no style
            // set.
            14 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val medium = FontWeights.medium
                    TextElements.text("Voltar", null, 0L, TextUnits.sp(15), medium, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199686,
                            0, 131030)
                }
            }
            // Variants 15, 16 and 22 all draw the same secondary-colour 'Fechar' label.
            15 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Fechar", null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            131066)
                }
            }
            16 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Fechar", null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            131066)
                }
            }
            // Unlock button uses an 18 dp icon, while variant 18 uses 20 dp; both keep an 8 dp gap
            // and an unstyled label.
            17 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    IconElements.icon(UnlockIcon.get(), null, modifier.size(Dp(18.0f)), 0L, composer, 432, 8)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Desbloquear", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                }
            }
            18 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    IconElements.icon(CustomTimeIcon.get(), null, modifier.size(Dp(20.0f)), 0L, composer, 432, 8)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Tempo personalizado", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            // Variants 19 and 20 are plain labels; only 20 sets the secondary colour.
            19 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Sair", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            20 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Cancelar", null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            131066)
                }
            }
            // Plans button: a cached upgrade vector at default icon size, an 8 dp gap and a bold
            // label.
            21 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // Icon vector is built once and cached
                    var icon = UpgradeIcon.cache
                    if (icon == null) {
                        val builder = IconBuilder("Filled.Upgrade", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultPath = VectorDefaults.emptyPath
                        val fill = SolidFill(ColorValue.black)
                        val path = PathSpec(0)
                        // Base bar: (16, 18) down 2 to (16, 20), left to (8, 20), up 2 to (8, 18)
                        // and right back to (16, 18), an 8 by 2 bar.
                        path.moveTo(16.0f, 18.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineTo(8.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(16.0f)
                        path.close()
                        // Arrow: the shaft runs between x 11 and 13 from y 7.99 to 16. The head
                        // widens to x 16 and x 8 and meets at the tip (12, 4).
                        path.moveTo(11.0f, 7.99f)
                        path.verticalLineTo(16.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(7.99f)
                        path.horizontalLineToRelative(3.0f)
                        path.lineTo(12.0f, 4.0f)
                        path.lineTo(8.0f, 7.99f)
                        path.horizontalLineTo(11.0f)
                        path.close()
                        IconBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        UpgradeIcon.cache = icon
                    }
                    // A null modifier leaves the icon at its default size, unlike variants 9 and
                    // 13, which pass an explicit size.
                    IconElements.icon(icon, null, null, 0L, composer, 48, 12)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Ver Planos", null, 0L, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614,
                            0, 131038)
                }
            }
            22 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Fechar", null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            131066)
                }
            }
            // The icon and text share one black tint. Because the icon call fills its tint slot,
            // it passes 3120 and 4 rather than the 48 and 12 used by untinted icons.
            23 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val icon = VipIcon.get()
                    val tint = ColorValue.black
                    IconElements.icon(icon, null, null, tint, composer, 3120, 4)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Seja VIP - Sem An\u00fancios!", null, tint, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 196998, 0, 131034)
                }
            }
            // Same icon, tint and styling as variant 23, with shorter text.
            24 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val icon = VipIcon.get()
                    val tint = ColorValue.black
                    IconElements.icon(icon, null, null, tint, composer, 3120, 4)
                    SpacerElements.spacer(composer, modifier.width(Dp(8.0f)))
                    TextElements.text("Seja VIP", null, tint, 0L, FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196998, 0,
                            131034)
                }
            }
            25 -> {
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    TextElements.text("Entrar", null, 0L, TextUnits.sp(16), FontWeights.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            199686, 0, 131030)
                }
            }
            // Variants 26 to 28 return their helper's Unit directly instead of reaching the final
            // return.
            26 -> return depoisButton(p1, p2, p3)
            27 -> return criarContaButton(p1, p2, p3)
            28 -> return continuarSemContaButton(p1, p2, p3)
            else -> {
                // Instagram banner on a gradient background
                val scope = p1 as ButtonRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Reached for every variant outside 0 to 28, whatever its value.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    // The banner starts from Modifier itself, not the shared base, and fills all
                    // the space its parent allows.
                    val fillMax = Modifier.fillMaxSize()
                    // The three colour stops are given as ARGB longs and are used in the order
                    // listed.
                    val gradientColors = listOf(
                            ColorValue(ColorUtils.fromArgb(4294280489L)),
                            ColorValue(ColorUtils.fromArgb(4292684411L)),
                            ColorValue(ColorUtils.fromArgb(4286657711L)),
                    )
                    val start = Offsets.of(0.0f, 0.0f)
                    // Start and end differ only in x, with y held at 0, so the gradient changes
                    // colour horizontally and stays the same from top to bottom.
                    val end = Offsets.of(Float.POSITIVE_INFINITY, 0.0f)
                    val background = fillMax.background(GradientBrush(gradientColors, null, start, end))
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlign, false)
                    val impl = composer as Composer
                    val boxKeyHash = impl.compoundKey
                    val boxLocals = impl.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, background)
                    val factory = NodeOps.constructor
                    // Opens the box node. It stays open through the whole row and is closed by the
                    // second end(true) below.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        ComposeHelpers.applyCompositeKey(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, boxModifier, setModifier)
                    val verticalAlign = Alignments.verticalAlign
                    // The row places its children from the start edge and centres them with the
                    // vertical alignment passed here.
                    val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, verticalAlign, composer, 48)
                    // The row reads its own key and locals after the box was opened, so its key
                    // hash is compared separately from the box's.
                    val rowKeyHash = impl.compoundKey
                    val rowLocals = impl.currentLocals()
                    // The row gets only the plain base modifier; the background and fill-size
                    // settings stay on the box.
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    // Opens the row node inside the box, reusing the factory and the setter values
                    // taken for the box.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposeHelpers.applyCompositeKey(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, setModifier)
                    val textColor = ColorValue.light
                    val bold = FontWeights.bold
                    TextElements.text("Siga nosso Instagram", null, textColor, TextUnits.sp(15), bold, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 200070, 0, 131026)
                    // The first end closes the row and the second closes the box. Both are needed
                    // in this order; dropping one would leave a node open for whatever the caller
                    // emits next.
                    impl.end(true)
                    impl.end(true)
                }
            }
        }
        // Shared exit for variants 0 to 25 and the banner branch.
        return Unit
    }
}
