/*
 * Renders one of 30 small composable fragments chosen by index: VIP badges and a VIP benefits
 * panel, plus labels, placeholders and icons such as those titled "Novo Perfil", "Editar Perfil"
 * and "Criar Conta". Every case casts its two arguments to Composer and Int. It skips its body
 * when the flags' low two bits equal 2 and the composer reports skipping. Otherwise it emits icons
 * and text through IconComposables and TextComposables. Cases that need layout build nodes by
 * hand: compute a measure policy, read the key hash and locals, materialize the modifier, start a
 * reusable node, create or reuse it, set its properties, emit children and close it with
 * end(true). The row arrangement and base modifier are read once before the branch and shared by
 * the cases that use them.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight

/**
 * index is fixed at construction and alone picks the branch. The values 0 to 28 each have their
 * own case. Any other value, negatives included, falls to the last branch and draws the delete
 * icon.
 */
class ComposeScreenContent(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both parameters are typed Any?, but every branch casts them to Composer and Int, so passing
     * anything else throws ClassCastException. When the body returns, the result is Unit,
     * whichever branch ran.
     */
    override fun invoke(composerObject: Any?, changedFlags: Any?): Any? {
        // These are read before the when because cases 2 to 5 build rows with this arrangement,
        // and cases 0, 2, 3, 4, 5 and 8 derive their sizes or padding from this base modifier.
        val rowArrangement = Arrangements.horizontal
        val modifier = ModifierCompanion.instance
        when (index) {
            0 -> {
                val composer = composerObject as Composer
                // Skip test repeated in every branch. With changedFlags 6, 6 and 3 is 2, so the
                // body is skipped if the composer allows it. With 1 or 3 the masked value is 1 or
                // 3, so the body always runs.
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val crownIcon = EmailIcons.crown()
                    val gold = PaywallComposables.colorGold
                    // The crown is drawn at size 48, tinted with the gold colour, and has a null
                    // content description.
                    IconComposables.Icon(crownIcon, null, SizeKt.size(modifier, 48.0F), gold, composer, 3504, 0)
                }
            }
            1 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Bold heading in the primary text colour. Apart from the text, colour and
                    // weight, every argument stays at a zero or null value.
                    TextComposables.StyledText(
                        "Recurso Exclusivo VIP", null, Colors.textPrimary, 0L, FontWeight.Bold, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 196998, 0, 131034
                    )
                }
            }
            2 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node: measure policy, locals, key hash, then modifier
                    val columnAlignment = AlignmentCompanion.horizontal
                    // The column lays out its children with the vertical arrangement and the
                    // horizontal alignment read just above. The policy is computed before the node
                    // starts so that it can be written onto the node right after it is created or
                    // reused.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.vertical, columnAlignment, composer, 0)
                    val impl = composer as Composer
                    // The key hash and locals are captured from the composer before
                    // startReusableNode and are then written onto this column node by the setters
                    // below.
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    // Only the base modifier is materialized for the column, so the column carries
                    // no size or padding of its own. Its children size themselves.
                    val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    impl.startReusableNode()
                    // On first composition the composer is inserting, and a fresh node comes from
                    // nodeFactory. On later passes the node already at this position is reused
                    // rather than created again.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value. For example, when recomposing with 42 remembered and 42
                    // current, the update is skipped. With 42 remembered and 57 current,
                    // updateKeyHash runs.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)
                    // bodyColor is read once and reused for the intro sentence and for all four
                    // benefit labels below.
                    val bodyColor = Colors.textSecondary
                    TextComposables.StyledText(
                        "Este recurso está disponível apenas para assinantes VIP.", null, bodyColor, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                    )
                    // Spacers of height 16 and then 8 separate the intro sentence, the heading and
                    // the first benefit row.
                    SpacerComposables.Spacer(composer, SizeKt.height(modifier, 16.0F))
                    TextComposables.StyledText(
                        "Seja VIP e aproveite:", null, Colors.textPrimary, 0L, FontWeight.SemiBold, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 196998, 0, 131034
                    )
                    SpacerComposables.Spacer(composer, SizeKt.height(modifier, 8.0F))

                    // Each benefit is a row node with a check icon and a label
                    val rowAlignment = AlignmentCompanion.vertical
                    // Each benefit row repeats the same node sequence as the column. It reads a
                    // fresh policy, key hash, locals and modifier so that each row node gets
                    // values taken at its own position. The shared setters and nodeFactory from
                    // the column are reused.
                    val firstRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val firstRowKeyHash = impl.compoundKeyHash
                    val firstRowLocals = impl.currentLocals()
                    val firstRowModifier = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, firstRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, firstRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != firstRowKeyHash) {
                        CompositeKeys.updateKeyHash(firstRowKeyHash, impl, firstRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, firstRowModifier, setModifier)
                    // gold is read once here, and the three later check icons reuse it.
                    val checkIcon = FocusUtils.getCheck()
                    val gold = PaywallComposables.colorGold
                    IconComposables.Icon(checkIcon, null, SizeKt.size(modifier, 16.0F), gold, composer, 3504, 0)
                    // The font-size slot takes the result of StringFormatter.spacedFontSize
                    // instead of a literal. The same call, with the same arguments, is repeated
                    // for each benefit label.
                    TextComposables.StyledText(
                        "Downloads ilimitados", null, bodyColor, StringFormatter.spacedFontSize(modifier, 8.0F, composer, 14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    // Between rows, the composer, true, the base modifier and 4 are handed to
                    // DividerRenderer.spacer. The fourth row has no such call and is followed by
                    // the end(true) calls instead.
                    DividerRenderer.spacer(impl, true, modifier, 4.0F, composer)

                    // The second row is identical to the first apart from its label text.
                    val secondRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val secondRowKeyHash = impl.compoundKeyHash
                    val secondRowLocals = impl.currentLocals()
                    val secondRowModifier = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, secondRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, secondRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != secondRowKeyHash) {
                        CompositeKeys.updateKeyHash(secondRowKeyHash, impl, secondRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, secondRowModifier, setModifier)
                    IconComposables.Icon(FocusUtils.getCheck(), null, SizeKt.size(modifier, 16.0F), gold, composer, 3504, 0)
                    TextComposables.StyledText(
                        "Suporte prioritário", null, bodyColor, StringFormatter.spacedFontSize(modifier, 8.0F, composer, 14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    DividerRenderer.spacer(impl, true, modifier, 4.0F, composer)

                    // The third row follows the same pattern again.
                    val thirdRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val thirdRowKeyHash = impl.compoundKeyHash
                    val thirdRowLocals = impl.currentLocals()
                    val thirdRowModifier = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, thirdRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, thirdRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != thirdRowKeyHash) {
                        CompositeKeys.updateKeyHash(thirdRowKeyHash, impl, thirdRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, thirdRowModifier, setModifier)
                    IconComposables.Icon(FocusUtils.getCheck(), null, SizeKt.size(modifier, 16.0F), gold, composer, 3504, 0)
                    TextComposables.StyledText(
                        "Sem anúncios", null, bodyColor, StringFormatter.spacedFontSize(modifier, 8.0F, composer, 14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    DividerRenderer.spacer(impl, true, modifier, 4.0F, composer)

                    // In the fourth and last row, no spacer follows the label.
                    val fourthRowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val fourthRowKeyHash = impl.compoundKeyHash
                    val fourthRowLocals = impl.currentLocals()
                    val fourthRowModifier = ModifierMaterializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, fourthRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, fourthRowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != fourthRowKeyHash) {
                        CompositeKeys.updateKeyHash(fourthRowKeyHash, impl, fourthRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, fourthRowModifier, setModifier)
                    IconComposables.Icon(FocusUtils.getCheck(), null, SizeKt.size(modifier, 16.0F), gold, composer, 3504, 0)
                    TextComposables.StyledText(
                        "Mais dispositivos", null, bodyColor, StringFormatter.spacedFontSize(modifier, 8.0F, composer, 14),
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    // Each end(true) closes the most recently started node that is still open. If
                    // a node start is added or removed in this case, the closing calls must change
                    // to match, or the node tree goes out of balance.
                    impl.end(true)
                    impl.end(true)
                }
            }
            3 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding of 12 and 6 is applied to the row itself. The icon inside starts
                    // again from the unpadded base modifier, so the padding is not applied twice.
                    val paddedModifier = PaddingKt.padding(modifier, 12.0F, 6.0F)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, AlignmentCompanion.vertical, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    // The padded modifier, not the base one, is what gets materialized and set on
                    // this row node.
                    val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, UiNodeOps.setModifier)
                    val starIcon = ButtonKt.getStar()
                    // badgeColor tints both the star and the VIP label so the two match.
                    val badgeColor = ColorCompanion.highlight
                    IconComposables.Icon(starIcon, null, SizeKt.size(modifier, 16.0F), badgeColor, composer, 3504, 0)
                    TextComposables.StyledText(
                        "VIP", null, badgeColor, StringFormatter.spacedFontSize(modifier, 4.0F, composer, 12), FontWeight.Bold,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    // Cases 3, 4 and 5 each open exactly one row node and close it with a single
                    // end(true) after its two children.
                    impl.end(true)
                }
            }
            4 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxWidth with fraction 1 is applied before the padding of 12. The row
                    // therefore spans the full width, and the padding falls inside that width.
                    val paddedModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, AlignmentCompanion.vertical, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, UiNodeOps.setModifier)
                    val starIcon = ButtonKt.getStar()
                    val gold = PaywallComposables.colorGold
                    // This star is sized 20 and tinted gold, larger than the 16 star in the case 3
                    // badge.
                    IconComposables.Icon(starIcon, null, SizeKt.size(modifier, 20.0F), gold, composer, 3504, 0)
                    val fontSize = StringFormatter.spacedFontSize(modifier, 8.0F, composer, 12)
                    // The label uses the primary text colour with no weight override, so unlike
                    // the badge cases it is not bold.
                    TextComposables.StyledText(
                        "Seja VIP e desbloqueie recursos exclusivos!", null, Colors.textPrimary, fontSize, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                    impl.end(true)
                }
            }
            5 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A smaller variant of the case 3 badge: padding of 8 and 4, a 12 crown
                    // instead of a star, a size derived with 10 instead of 12, and the secondary
                    // text colour.
                    val paddedModifier = PaddingKt.padding(modifier, 8.0F, 4.0F)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, AlignmentCompanion.vertical, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = UiNodeOps.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowModifier, UiNodeOps.setModifier)
                    val crownIcon = EmailIcons.crown()
                    val badgeColor = Colors.textSecondary
                    // The crown and the VIP label share badgeColor, as in case 3.
                    IconComposables.Icon(crownIcon, null, SizeKt.size(modifier, 12.0F), badgeColor, composer, 3504, 0)
                    TextComposables.StyledText(
                        "VIP", null, badgeColor, StringFormatter.spacedFontSize(modifier, 4.0F, composer, 10), FontWeight.Bold,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    impl.end(true)
                }
            }
            6 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The close icon is described as "Cancelar" and its modifier slot is null,
                    // unlike the sized icons in earlier cases.
                    IconComposables.Icon(OffsetValue.getCloseIcon(), "Cancelar", null, ColorCompanion.foreground, composer, 3120, 4)
                }
            }
            7 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The font size is given directly as TextUnits.sp(14), while the colour is
                    // left at 0L.
                    TextComposables.StyledText(
                        "Código do Cupom", null, 0L, TextUnits.sp(14), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 3078, 0, 131062
                    )
                }
            }
            8 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val editIcon = ComposableSingletons2.edit()
                    val tint = ColorCompanion.foreground
                    // The edit icon is described as "Editar" and padded by 6 from the base
                    // modifier, with the foreground tint.
                    IconComposables.Icon(editIcon, "Editar", PaddingKt.padding(modifier, 6.0F), tint, composer, 3504, 0)
                }
            }
            9 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Nome ou Tema (ex: SuperMan)", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
            }
            10 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 10 and 18 emit the same refresh icon described as "Aleatório", so a
                    // change to one usually belongs in the other too.
                    IconComposables.Icon(OfflineUtils.getRefreshIcon(), "Aleatório", null, 0L, composer, 48, 12)
                }
            }
            11 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 11 and 14 both emit the plain label "Nome", with every style argument
                    // left at zero or null.
                    TextComposables.StyledText(
                        "Nome", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            12 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "PIN (Opcional, 4 dígitos)", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
            }
            13 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Novo Perfil", null, ColorCompanion.foreground, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 131066
                    )
                }
            }
            14 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Nome", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            15 -> {
                val composer = composerObject as Composer
                // Unlike the other cases, this branch has no rendering path. It skips when allowed
                // and otherwise returns without emitting anything. Case 21 behaves the same way.
                if (((changedFlags as Int) and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            16 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Nome ou Tema (ex: Batman)", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                }
            }
            17 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "PIN (4 dígitos)", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                }
            }
            18 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    IconComposables.Icon(OfflineUtils.getRefreshIcon(), "Aleatório", null, 0L, composer, 48, 12)
                }
            }
            19 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Excluir Perfil?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                }
            }
            20 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Editar Perfil", null, ColorCompanion.foreground, 0L, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066
                    )
                }
            }
            21 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2) {
                    val impl = composer as Composer
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            22 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This label is the only one here that passes a TextOverflowSpec, constructed
                    // with 3. The secondary colour is kept from other explanatory texts.
                    TextComposables.StyledText(
                        "Sua conta foi criada com sucesso! Agora você pode fazer login.", null, Colors.textSecondary,
                        0L, null, 0L, null, TextOverflowSpec(3), 0L, 0, false, 0, 0, null, composer, 390, 0, 130554
                    )
                }
            }
            23 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Criar Conta", null, Colors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066
                    )
                }
            }
            24 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The back arrow is described as "Voltar" and tinted with the primary text
                    // colour, with a null modifier.
                    IconComposables.Icon(ArrowBackIcons.getArrowBack(), "Voltar", null, Colors.textPrimary, composer, 3120, 4)
                }
            }
            25 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Nome de usuário", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                }
            }
            26 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The home icon has neither a content description nor a tint, and is left at
                    // zero.
                    IconComposables.Icon(HomeIcons.getHome(), null, null, 0L, composer, 48, 12)
                }
            }
            27 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The helper text under the username field uses the secondary colour, like the
                    // other explanatory sentences.
                    TextComposables.StyledText(
                        "Apenas letras, números e underscore", null, Colors.textSecondary, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                    )
                }
            }
            28 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.StyledText(
                        "Email", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            else -> {
                // Reached for index 29 and for every other value not matched above, including
                // negative ones.
                val composer = composerObject as Composer
                if (((changedFlags as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The delete icon has no content description, modifier or tint.
                    IconComposables.Icon(DeleteIcons.getDelete(), null, null, 0L, composer, 48, 12)
                }
            }
        }
        return Unit
    }
}
