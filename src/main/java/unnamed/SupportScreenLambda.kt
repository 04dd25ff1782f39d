/*
 * Supplies small composable contents, either Portuguese labels, icon buttons or a few tiny
 * layouts, one per integer case, through a single two-argument function object. invoke receives
 * the Composer and the changed-flags Int as untyped arguments, casts them, and then either skips
 * the group or emits that case's content. Every case checks the same skip condition first, so a
 * recomposition that meets it emits nothing. Cases 11, 22 and 26 open layout nodes directly on the
 * Composer and must close each one before returning. The chosen case cannot change after
 * construction because caseIndex is a val.
 */
package unnamed

import kotlin.Unit

/**
 * Conteúdos composable (textos, ícones e pequenos layouts) escolhidos por [caseIndex].
 */
class SupportScreenLambda(val caseIndex: Int) : Function2<Any?, Any?, Unit> {
    /**
     * p1 must be a Composer and p2 an Int in every branch; a null or mistyped argument makes the
     * cast throw. The when result is discarded, so the method always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Only cases 22 and 26 use this, as the horizontal arrangement of their rows, but it is
        // read on every call whatever the case.
        val verticalArrangement = AlignmentConstants.start
        // Base Modifier from which every size and padding chain starts; cases 11 and 22 pass it to
        // materializeModifier unchanged, so their outer nodes get no extra modifiers.
        val modifier = Modifier
        // Any caseIndex outside 0..28, negative ones included, falls through to else and renders
        // the 32-size "Assistir" play button.
        when (caseIndex) {
            // Case 0: "Configurar Alertas" title tinted with Colors.textPrimary.
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Repeated in every branch: the group is skipped only when the low two bits of
                // changed equal 2 and the composer reports it is skipping. Example: changed = 6
                // gives 6 and 3 = 2, so isSkipping() decides; changed = 1 gives 1, so the content
                // is always emitted.
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    // Skipping jumps to the group end so the composer's position stays aligned
                    // with what the previous composition emitted.
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Configurar Alertas \uD83D\uDD14", null, Colors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066
                    )
                }

                Unit
            }
            // Case 1: back arrow with no modifier and no tint; case 25 uses the same icon and
            // label but adds Colors.textPrimary and different trailing flags.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, 0L, composer, 48, 12)
                }

                Unit
            }
            // Case 2: bold confirmation title shown after a rating, wrapped with
            // TextOverflowSpec(3).
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Avaliação Enviada!", null, ColorCompanion.titleText, 0L, FontWeight.bold, 0L, null, TextOverflowSpec(3), 0L, 0,
                        false, 0, 0, null, composer, 196998, 0, 130522
                    )
                }

                Unit
            }
            // Case 3: refresh button; case 27 matches it except for the Colors.textPrimary tint
            // and the flag arguments.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(OfflineUtils.getRefreshIcon(), "Atualizar", null, 0L, composer, 48, 12)
                }

                Unit
            }
            // Case 4: thank-you body text in ColorCompanion.bodyText, also with
            // TextOverflowSpec(3).
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Obrigado por avaliar nosso atendimento! Sua opinião é muito importante.", null,
                        ColorCompanion.bodyText, 0L, null, 0L, null, TextOverflowSpec(3), 0L, 0, false, 0, 0, null, composer, 390, 0, 130554
                    )
                }

                Unit
            }
            // Case 5: 16-size close icon labelled "Remover", tinted with
            // ColorCompanion.removeIconTint.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        OffsetValue.getCloseIcon(),
                        "Remover",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 16.0f),
                        ColorCompanion.removeIconTint,
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 6: attach button tinted with bodyText and no size modifier.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(ButtonComponents.getAttachIcon(), "Anexar", null, ColorCompanion.bodyText, composer, 3120, 4)
                }

                Unit
            }
            // Case 7: message prompt text; like cases 12 to 16 and 28 it passes only the string
            // and leaves every styling argument at 0L, null, false or 0.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Digite sua mensagem...", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                }

                Unit
            }
            // Case 8: 32-size "Fechar" close button in titleText; case 9 passes identical
            // arguments, so both indices render the same content.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        OffsetValue.getCloseIcon(),
                        "Fechar",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 32.0f),
                        ColorCompanion.titleText,
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 9: same close button as case 8.
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        OffsetValue.getCloseIcon(),
                        "Fechar",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 32.0f),
                        ColorCompanion.titleText,
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 10: "Suporte" label padded 6 by 2, with a color from ButtonComponents.fromArgb
            // and a size from CommonUtils2.packInt(10).
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Suporte", androidx.compose.foundation.layout.PaddingKt.padding(modifier, 6.0f, 2.0f), ButtonComponents.fromArgb(4279739064L),
                        CommonUtils2.packInt(10), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056
                    )
                }

                Unit
            }
            // Case 11: video attachment tile, a Box whose only child is a centered Column holding
            // a play button, a spacer and a caption.
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Box externa com uma Column centralizada dentro
                    val boxPolicies = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    // Nodes are emitted by hand on Composer. Every startReusableNode below
                    // must be closed by a matching end(true), or the group structure is corrupted.
                    val container = composer as Composer
                    // Key hash and composition-local map are read before startReusableNode so they
                    // describe the current position; both are written into the new node below.
                    val currentCompositeKeyHash = container.compositeKeyHash
                    val composeNodeSetup = container.currentCompositionLocalMap()
                    // The modifier is materialized against the composer's current locals, so this
                    // also happens before the node is opened.
                    val materializerResult = FilterMatcher.materializeModifier(composer, modifier)
                    val typeTarget = ComposeNodeSetters.nodeFactory
                    // Opens the Box node; it stays open until the second end(true) at the bottom
                    // of this branch.
                    container.startReusableNode()
                    // When inserting, a fresh node is created with the factory; on recomposition
                    // the existing node at this position is reused, so the setters below update it
                    // in place.
                    if (container.inserting) container.createNode(typeTarget) else container.useNode()
                    val setter = ComposeNodeSetters.setMeasurePolicy
                    // Measure policy, local map, key hash and modifier are all set on the Box
                    // before any child is emitted.
                    Updater.set(composer, boxPolicies, setter)
                    val hostSetter = ComposeNodeSetters.setLocalMap
                    Updater.set(composer, composeNodeSetup, hostSetter)
                    val hashSetter = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged hash causes no node update on recomposition.
                    if (container.inserting || container.rememberedValue() != currentCompositeKeyHash) GroupUpdater.updateCompositeKeyHash(currentCompositeKeyHash, container, currentCompositeKeyHash, hashSetter)
                    val materializerSetter = ComposeNodeSetters.setModifier
                    Updater.set(composer, materializerResult, materializerSetter)
                    // Column with top arrangement and horizontally centered children, computed
                    // while the Box is open so the Column becomes the Box's child.
                    val columnPolicies = LayoutComposables.columnMeasurePolicy(AlignmentConstants.top, AlignmentCompanion.centerHorizontally, composer, 48)
                    // Hash and locals are read again because the current position now lies inside
                    // the Box.
                    val currentCompositeKeyHash2 = container.compositeKeyHash
                    val composeNodeSetup2 = container.currentCompositionLocalMap()
                    val materializerResult2 = FilterMatcher.materializeModifier(composer, modifier)
                    // Opens the Column node; the same create-or-reuse choice and setter order as
                    // for the Box follow.
                    container.startReusableNode()
                    if (container.inserting) container.createNode(typeTarget) else container.useNode()
                    Updater.set(composer, columnPolicies, setter)
                    Updater.set(composer, composeNodeSetup2, hostSetter)
                    if (container.inserting || container.rememberedValue() != currentCompositeKeyHash2) GroupUpdater.updateCompositeKeyHash(currentCompositeKeyHash2, container, currentCompositeKeyHash2, hashSetter)
                    Updater.set(composer, materializerResult2, materializerSetter)
                    // First Column child: 48-size "Vídeo anexo" play button tinted with titleText.
                    ButtonComposables.IconButton(
                        LoginIconCache.getPlayIcon(),
                        "Vídeo anexo",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 48.0f),
                        ColorCompanion.titleText,
                        composer,
                        3504,
                        0
                    )
                    // 4-high gap between the play icon and its caption.
                    Spacer.render(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, 4.0f))
                    // Caption sized with packInt(12) in bodyText.
                    ComposeStyles.StyledText(
                        "Toque para assistir", null, ColorCompanion.bodyText, CommonUtils2.packInt(12), null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3462, 0, 131058
                    )
                    // Closes the Column; end calls run in reverse order of opening, Column first,
                    // then Box.
                    container.end(true)
                    // Closes the Box; dropping either end(true) leaves a group open and corrupts
                    // the composer's group structure for everything emitted after this content.
                    container.end(true)
                }

                Unit
            }
            // Case 12: "Categoria *" label with default styling.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Categoria *", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }

                Unit
            }
            // Case 13: "Assunto *" label with default styling.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Assunto *", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }

                Unit
            }
            // Case 14: short problem-summary text with default styling.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Descreva brevemente o problema", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }

                Unit
            }
            // Case 15: "Descrição do problema *" label with default styling.
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Descrição do problema *", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070
                    )
                }

                Unit
            }
            // Case 16: detailed-description prompt with default styling.
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Descreva detalhadamente o que está acontecendo...", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }

                Unit
            }
            // Case 17: "Ticket Criado!" title in titleText, not bold and with no overflow spec.
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Ticket Criado!", null, ColorCompanion.titleText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        390, 0, 131066
                    )
                }

                Unit
            }
            // Case 18: 48-size success icon with no content description and a fromArgb tint.
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        FilterMatcher.getSuccessIcon(),
                        null,
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 48.0f),
                        ButtonComponents.fromArgb(4283215696L),
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 19: bold "Mensagem Enviada!" title with the same styling arguments as case 2.
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Mensagem Enviada!", null, ColorCompanion.titleText, 0L, FontWeight.bold, 0L, null, TextOverflowSpec(3), 0L, 0, false, 0, 0,
                        null, composer, 196998, 0, 130522
                    )
                }

                Unit
            }
            // Case 20: message-sent body text with the same styling arguments as case 4.
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText(
                        "Sua mensagem foi enviada com sucesso. Aguarde a resposta da equipe de suporte.", null,
                        ColorCompanion.bodyText, 0L, null, 0L, null, TextOverflowSpec(3), 0L, 0, false, 0, 0, null, composer, 390, 0, 130554
                    )
                }

                Unit
            }
            // Case 21: 48-size star icon with no content description and a fromArgb tint.
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        ButtonKt.getStarIcon(),
                        null,
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 48.0f),
                        ButtonComponents.fromArgb(4294296856L),
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 22: TV guide header, a single Row holding a 28-size icon, a 12-wide spacer and
            // a bold title.
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Row com ícone e título do guia
                    val row = BoxKt.rowMeasurePolicy(verticalArrangement, AlignmentCompanion.centerVertically, composer, 48)
                    // Same hand-emitted sequence as in case 11 but for one node: read hash and
                    // locals, materialize, open, create or reuse, then set policy, locals, hash
                    // and modifier.
                    val container = composer as Composer
                    val currentCompositeKeyHash = container.compositeKeyHash
                    val composeNodeSetup = container.currentCompositionLocalMap()
                    val materializerResult = FilterMatcher.materializeModifier(composer, modifier)
                    val typeTarget = ComposeNodeSetters.nodeFactory
                    container.startReusableNode()
                    if (container.inserting) container.createNode(typeTarget) else container.useNode()
                    Updater.set(composer, row, ComposeNodeSetters.setMeasurePolicy)
                    Updater.set(composer, composeNodeSetup, ComposeNodeSetters.setLocalMap)
                    val hashSetter = ComposeNodeSetters.setCompositeKeyHash
                    if (container.inserting || container.rememberedValue() != currentCompositeKeyHash) GroupUpdater.updateCompositeKeyHash(currentCompositeKeyHash, container, currentCompositeKeyHash, hashSetter)
                    Updater.set(composer, materializerResult, ComposeNodeSetters.setModifier)
                    // Row's first child: 28-size icon tinted with Colors.accent and with no
                    // content description.
                    ButtonComposables.IconButton(
                        SortedSearch.getTvIcon(),
                        null,
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 28.0f),
                        Colors.accent,
                        composer,
                        3504,
                        0
                    )
                    Spacer.render(composer, androidx.compose.foundation.layout.SizeKt.width(modifier, 12.0f))
                    ComposeStyles.StyledText(
                        "Guia de TV", null, Colors.textPrimary, 0L, FontWeight.bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196998, 0, 131034
                    )
                    // Closes the Row; one end(true) matches the one startReusableNode above.
                    container.end(true)
                }

                Unit
            }
            // Case 23: 28-size accent play button labelled "Assistir canal".
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        LoginIconCache.getPlayIcon(),
                        "Assistir canal",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 28.0f),
                        Colors.accent,
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 24: 22-size delete button tinted with Colors.danger at 0.8 alpha through
            // ColorCompanion.withAlpha.
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        ComposeUiUtils.getDeleteIcon(),
                        "Remover lembrete",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 22.0f),
                        ColorCompanion.withAlpha(Colors.danger, 0.8f),
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
            // Case 25: back arrow tinted with Colors.textPrimary.
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(ArrowBackIcons.getArrowBackIcon(), "Voltar", null, Colors.textPrimary, composer, 3120, 4)
                }

                Unit
            }
            // Case 26: VIP badge, a padded Row holding a 14-size star and bold "VIP" text, both in
            // ColorCompanion.highlight.
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Selo "VIP": Row com estrela e texto
                    val modifierK = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 8.0f, 4.0f)
                    val row = BoxKt.rowMeasurePolicy(verticalArrangement, AlignmentCompanion.centerVertically, composer, 48)
                    val container = composer as Composer
                    val currentCompositeKeyHash = container.compositeKeyHash
                    val composeNodeSetup = container.currentCompositionLocalMap()
                    val materializerResult = FilterMatcher.materializeModifier(composer, modifierK)
                    val typeTarget = ComposeNodeSetters.nodeFactory
                    container.startReusableNode()
                    if (container.inserting) container.createNode(typeTarget) else container.useNode()
                    Updater.set(composer, row, ComposeNodeSetters.setMeasurePolicy)
                    Updater.set(composer, composeNodeSetup, ComposeNodeSetters.setLocalMap)
                    val hashSetter = ComposeNodeSetters.setCompositeKeyHash
                    if (container.inserting || container.rememberedValue() != currentCompositeKeyHash) GroupUpdater.updateCompositeKeyHash(currentCompositeKeyHash, container, currentCompositeKeyHash, hashSetter)
                    Updater.set(composer, materializerResult, ComposeNodeSetters.setModifier)
                    ButtonComposables.IconButton(
                        ButtonKt.getStarIcon(),
                        null,
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 14.0f),
                        ColorCompanion.highlight,
                        composer,
                        3504,
                        0
                    )
                    // Unlike the fixed packInt sizes elsewhere, this font size argument comes from
                    // StringFormatter.spacedFontSize, which also receives the composer.
                    ComposeStyles.StyledText(
                        "VIP", null, ColorCompanion.highlight, StringFormatter.spacedFontSize(modifier, 4.0f, composer, 11), FontWeight.bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 200070, 0, 131026
                    )
                    // Closes the badge Row opened above.
                    container.end(true)
                }

                Unit
            }
            // Case 27: refresh button tinted with Colors.textPrimary.
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(OfflineUtils.getRefreshIcon(), "Atualizar", null, Colors.textPrimary, composer, 3120, 4)
                }

                Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeStyles.StyledText("Todos", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }

                Unit
            }
            else -> {
                // Reached for every caseIndex not matched above.
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) == 2 && (composer as Composer).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonComposables.IconButton(
                        LoginIconCache.getPlayIcon(),
                        "Assistir",
                        androidx.compose.foundation.layout.SizeKt.size(modifier, 32.0f),
                        Colors.accent,
                        composer,
                        3504,
                        0
                    )
                }

                Unit
            }
        }
    }
}
