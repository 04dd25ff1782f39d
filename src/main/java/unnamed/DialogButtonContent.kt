/*
 * Supplies the composable content of dialog buttons, labels and one pairing panel, with one body
 * per caseIndex, and is invoked with a scope, a composer and changed flags. Every body casts its
 * three arguments, then either tells the composer to skip its group or emits its content through
 * TextWidget, Icon2 and SpacerWidget. Icon buttons share a fixed order: icon, then an 8 dp spacer,
 * then the label. Values 0 to 28 select the small bodies, and any other value builds a column node
 * by hand through explicit startNode, setter and end calls on the composer. The result is always
 * Unit.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * Content lambdas for dialog buttons and labels, selected by [caseIndex].
 *
 * Each case skips its content when the changed flags report no change and the composer can skip.
 */
class DialogButtonContent(
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped, so each case casts p1 to the scope type it expects, p2 to Composer
     * and p3 to Int; passing the wrong scope for a case throws ClassCastException at that cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared base modifier that every case builds from, for spacer widths, the icon size and
        // the column padding.
        val modifier = EmptyModifier.instance
        // Cases 0 to 14 and 16 to 28 expect RowContentScope, cases 15, 18 and 19 expect
        // BoxContentScope, and every other value, negative ones included, falls to the column
        // branch.
        when (caseIndex) {
            0 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips only when the masked flags equal exactly 16 and the composer is skipping;
                // for example changed = 16 gives 16 and 0x11 = 16, so it can skip, while changed =
                // 17 gives 17 and renders again.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Muted "Cancelar" label with no icon; cases 1, 9, 17 and 28 emit exactly the
                    // same call.
                    TextWidget.text("Cancelar", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        131066)
                }
            }
            // Same output as case 0; the separate index lets another caller hold its own instance.
            1 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.text("Cancelar", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        131066)
                }
            }
            2 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Retry label with the default color and no icon, unlike cases 5, 11, 14 and
                    // 27, which put an icon first.
                    TextWidget.text("Tentar Novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            3 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Icon first, then a fixed 8 dp horizontal gap, then the label, so the label
                    // sits to the right of the icon inside the row.
                    Icon2.render(AnimatableFactory.notificationIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    // Bold weight is the only text option set here; color and size are left at the
                    // zero defaults.
                    TextWidget.text("Permitir Notificações", null, 0L, 0L, TextWeight.bold, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 196614, 0, 131038)
                }
            }
            4 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Install button built from InstallIcons.installIcon; case 10 reuses this icon
                    // with a different label.
                    Icon2.render(InstallIcons.installIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Instalar Agora", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
            5 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Retry button with an icon; cases 11, 14 and 27 repeat this layout, and case
                    // 27 differs only in the lowercase "novamente".
                    Icon2.render(Random2.retryIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Tentar Novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            6 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain "Continuar" label with default color, size and weight.
                    TextWidget.text("Continuar", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
            7 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Update button built from ComposeHelpers.updateIcon with the usual 8 dp gap.
                    Icon2.render(ComposeHelpers.updateIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    val weight = TextWeight.bold
                    // Among the row buttons, this label sets both an explicit 16 sp size and bold
                    // weight, so it stands out from the default-sized labels.
                    TextWidget.text("Atualizar Agora", null, 0L, TextSizes.sp(16), weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        199686, 0, 131030)
                }
            }
            8 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Secondary "Depois" action in muted color at an explicit 14 sp, smaller than
                    // the bold 16 sp update label in case 7.
                    TextWidget.text("Depois", null, ColorPalette.mutedText, TextSizes.sp(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058)
                }
            }
            9 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.text("Cancelar", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        131066)
                }
            }
            10 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reinstall button, which reuses the install icon from case 4 with a different
                    // label.
                    Icon2.render(InstallIcons.installIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Instalar Novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            11 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Icon2.render(Random2.retryIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Tentar Novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            12 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Muted text marks this as the lesser choice beside a primary button.
                    TextWidget.text("Continuar sem atualizar", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 131066)
                }
            }
            13 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Muted exit label, styled like the other cancel-type actions.
                    TextWidget.text("Sair do App", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390,
                        0, 131066)
                }
            }
            14 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Icon2.render(Random2.retryIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Tentar Novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            15 -> {
                // Box content rather than row content, so this lambda must be handed to a
                // box-style container.
                val scope = p1 as BoxContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws an indicator in the accent color in place of a text label.
                    ListScreenKt.indicator(ColorPalette.accent, composer, 54)
                }
            }
            16 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Confirmation label in the accent color and bold, which is the only
                    // accent-colored text among the row cases.
                    TextWidget.text("Confirmar", null, ColorPalette.accent, 0L, TextWeight.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196998, 0, 131034)
                }
            }
            17 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.text("Cancelar", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        131066)
                }
            }
            18 -> {
                val scope = p1 as BoxContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits only a 16 dp tall spacer, which gives vertical space inside the box.
                    SpacerWidget.spacer(composer, modifier.height(Dp(16f)))
                }
            }
            19 -> {
                val scope = p1 as BoxContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Hint text in the subtle color at 12 sp; it only states the minimum lengths
                    // of 5 and 20 characters, and nothing here checks them.
                    TextWidget.text("* Campos obrigatórios\n• Assunto: mínimo 5 caracteres\n• Descrição: mínimo 20 caracteres",
                        null, Color2.subtle, TextSizes.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                        131058)
                }
            }
            20 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Submit label for a rating, with all text options at their defaults.
                    TextWidget.text("Enviar Avaliação", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
            }
            21 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Add icon followed by the "Novo Ticket" label, separated by the usual 8 dp
                    // gap.
                    Icon2.render(ComposeHelpers.addIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Novo Ticket", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
            22 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Attach button built from ButtonComponents.attachIcon.
                    Icon2.render(ButtonComponents.attachIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Anexar Arquivo", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }
            23 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Send button with no separate spacer call; the text size argument is instead
                    // the result of StringUtils.spacedTextSize, called with the base modifier and
                    // 8f.
                    Icon2.render(MaterialThemeHolder.sendIcon(), null, null, 0L, composer, 48, 12)
                    TextWidget.text("Enviar Ticket", null, 0L, StringUtils.spacedTextSize(modifier, 8f, composer, 16), null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 3078, 0, 131062)
                }
            }
            24 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain "OK" label; cases 25 and 26 emit the same call.
                    TextWidget.text("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            25 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.text("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            26 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextWidget.text("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            27 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Icon2.render(Random2.retryIcon(), null, null, 0L, composer, 48, 12)
                    SpacerWidget.spacer(composer, modifier.width(Dp(8f)))
                    TextWidget.text("Tentar novamente", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }
            28 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Muted cancel label, identical to case 0.
                    TextWidget.text("Cancelar", null, ColorPalette.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                        131066)
                }
            }
            else -> {
                // Fallback body for every caseIndex outside 0 to 28, which lays out the pairing
                // instructions inside column content.
                val scope = p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Read before the skip check; the same alignment is passed to both
                // SpacedArrangement instances below, the 16 dp column and the 12 dp row.
                val alignment = ComposeBlock.alignment
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node with a header row, description, divider and the pairing steps.
                    val paddedModifier = modifier.padding(Dp(20f))
                    // Column measure policy with 16 dp between children; the padded modifier adds
                    // 20 dp on every side.
                    val columnPolicy = ColumnLayouts.measurePolicy(SpacedArrangement(16f, true, alignment), Alignments.columnAlignment, composer, 6)
                    val columnComposer = composer as Composer
                    // Key hash, locals and the materialized modifier are read before startNode and
                    // then written into the new node through the setters.
                    val columnKeyHash = columnComposer.compoundKeyHash
                    val columnLocals = columnComposer.currentLocals()
                    val columnModifier = ComposeHelpers.materialize(composer, paddedModifier)
                    val nodeFactory = NodeOps.factory
                    val state = composer as Composer
                    // Opens the column node; it must stay balanced by the final state.end(true),
                    // otherwise the composer's group structure is corrupted.
                    state.startNode()
                    // A new node is created from the factory only while inserting; on
                    // recomposition the existing node is reused and only updated.
                    if (state.inserting) {
                        state.createNode(nodeFactory)
                    } else {
                        state.useNode()
                    }
                    val measurePolicySetter = NodeOps.measurePolicySetter
                    // Measure policy and locals are pushed into the node just opened, and
                    // NodeUpdater.set applies each value through its setter.
                    NodeUpdater.set(composer, columnPolicy, measurePolicySetter)
                    val localsSetter = NodeOps.localsSetter
                    NodeUpdater.set(composer, columnLocals, localsSetter)
                    val keyHashSetter = NodeOps.keyHashSetter
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, which avoids rewriting an unchanged hash.
                    if (state.inserting || state.rememberedValue() != columnKeyHash) {
                        KeyHashes.apply(columnKeyHash, state, columnKeyHash, keyHashSetter)
                    }
                    val modifierSetter = NodeOps.modifierSetter
                    NodeUpdater.set(composer, columnModifier, modifierSetter)
                    val rowAlignment = Alignments.rowAlignment
                    // Row measure policy for the header, with 12 dp between the icon and the title
                    // and the row alignment applied to the children.
                    val rowPolicy = RowLayouts.measurePolicy(SpacedArrangement(12f, true, alignment), rowAlignment, composer, 54)
                    val rowKeyHash = state.compoundKeyHash
                    val rowLocals = state.currentLocals()
                    val rowModifier = ComposeHelpers.materialize(composer, modifier)
                    // Nested node for the header row; its children attach here until the end call
                    // after the title.
                    state.startNode()
                    if (state.inserting) {
                        state.createNode(nodeFactory)
                    } else {
                        state.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, measurePolicySetter)
                    NodeUpdater.set(composer, rowLocals, localsSetter)
                    if (state.inserting || state.rememberedValue() != rowKeyHash) {
                        KeyHashes.apply(rowKeyHash, state, rowKeyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composer, rowModifier, modifierSetter)
                    // Header icon at a fixed 32 dp in the accent color.
                    Icon2.render(SortedSearch.tvIcon(), null, modifier.size(Dp(32f)), ColorPalette.accent, composer, 3504, 0)
                    val titleSize = TextSizes.sp(20)
                    val weight = TextWeight.bold
                    // Title at 20 sp, bold, in the primary text color, which makes it the largest
                    // text in this panel.
                    TextWidget.text("Assista na sua TV", null, ColorPalette.primaryText, titleSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        200070, 0, 131026)
                    // Closes the header row, so the description, the divider and the steps attach
                    // to the column and not to the row.
                    state.end(true)
                    val bodySize = TextSizes.sp(14)
                    // Description in muted color at 14 sp, directly below the header row.
                    TextWidget.text("Vincule sua Android TV para assistir seu conteúdo favorito na tela grande!", null,
                        ColorPalette.mutedText, bodySize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                    // Divider in the divider color, which separates the description from the
                    // numbered steps.
                    CoroutineLauncher.divider(null, 0f, ColorPalette.divider, composer, 384, 3)
                    // Steps are numbered by the string passed in, so their order on screen is
                    // simply the order of these three calls.
                    StepItems.step("1", "Baixe o app Lumora na sua Android TV", composer, 54)
                    StepItems.step("2", "Escaneie o QR Code na TV com a câmera do celular", composer, 54)
                    StepItems.step("3", "Se preferir, gere um código abaixo e digite na TV", composer, 54)
                    // Closes the column node opened at the start of this branch.
                    state.end(true)
                }
            }
        }
        // Unit is returned for every case, whether its content was emitted or skipped.
        return Unit
    }
}
