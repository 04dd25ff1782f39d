/*
 * Supplies two composable bodies for a profile form, and variant picks which: 0 draws the save
 * button, 1 draws the scrolling form column. Each instance keeps six MutableBooleanState holders.
 * Variant 1 wires them into the text fields, tabs, avatar strip, switch and slider, while variant
 * 0 reads them to enable the save button and hands them to the confirm handler. Each public
 * constructor fixes the variant and decides what goes into primary and secondary. invoke casts
 * those back and skips its body when the composer allows it.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

/**
 * The private constructor is reached only through the two public ones; the types of primary and
 * secondary depend on variant.
 */
class KidsProfileFormContent private constructor(
    @JvmField val variant: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val nameState: MutableBooleanState,
    @JvmField val categoryState: MutableBooleanState,
    @JvmField val titleState: MutableBooleanState,
    @JvmField val avatarState: MutableBooleanState,
    @JvmField val kidsModeState: MutableBooleanState,
    @JvmField val ratingState: MutableBooleanState,
) : Function2<Any?, Any?, Any?> {
    /**
     * Variant 0: the Function7 becomes primary and onSaveTitle becomes secondary, while
     * titleStateArg fills the titleState field.
     */
    constructor(
        titleState: Function7<*, *, *, *, *, *, *, *>,
        nameState: MutableBooleanState,
        categoryState: MutableBooleanState,
        titleStateArg: MutableBooleanState,
        avatarState: MutableBooleanState,
        kidsModeState: MutableBooleanState,
        ratingState: MutableBooleanState,
        onSaveTitle: MutableBooleanState,
    ) : this(
        0,
        titleState,
        onSaveTitle,
        nameState,
        categoryState,
        titleStateArg,
        avatarState,
        kidsModeState,
        ratingState,
    )

    /**
     * Variant 1: the avatar list becomes primary and the category list becomes secondary, and the
     * six holders keep their order.
     */
    constructor(
        avatarList: List<*>,
        categoryList: List<*>,
        nameState: MutableBooleanState,
        categoryState: MutableBooleanState,
        titleState: MutableBooleanState,
        avatarState: MutableBooleanState,
        kidsModeState: MutableBooleanState,
        ratingState: MutableBooleanState,
    ) : this(
        1,
        avatarList,
        categoryList,
        nameState,
        categoryState,
        titleState,
        avatarState,
        kidsModeState,
        ratingState,
    )

    override fun invoke(o: Any?, o1: Any?): Any? {
        // The composer returns this sentinel from rememberedValue for a slot not yet filled, and
        // it is compared by identity below.
        val empty = ComposerCompanion.empty
        when (variant) {
            0 -> {
                val function = primary as Function7<*, *, *, *, *, *, *, *>
                val iv = secondary as MutableBooleanState
                val td = o as Composer

                // Nothing to recompose: skip the group
                if (((o1 as Int) and 3) == 2 && (td as Composer).isSkipping()) {
                    (td as Composer).skipToGroupEnd()
                } else {
                    val yd1 = td as Composer
                    // changedInstance compares the Function7 by identity, so a new lambda instance
                    // rebuilds the confirm handler; otherwise the remembered handler is reused
                    // across recompositions.
                    val f = yd1.changedInstance(function)
                    var o2 = yd1.rememberedValue()
                    if (f || o2 === empty) {
                        o2 = ConfirmHandlerLambda(function, nameState, categoryState, titleState, avatarState, kidsModeState, ratingState, iv)
                        yd1.updateRememberedValue(o2)
                    }
                    // Enabled only when the name is not blank and the string held in kidsModeState
                    // is empty or exactly four characters. For example, name "Ana" with "" or
                    // "1234" enables it, while "12" or a blank name disables it.
                    MetadataFactory.button(
                        o2 as Function0<*>,
                        null,
                        (nameState.value as String).isNotBlank() && ((kidsModeState.value as String).length == 0 || (kidsModeState.value as String).length == 4),
                        null,
                        null,
                        null,
                        null,
                        null,
                        LoginIconCache.saveButtonContent,
                        yd1,
                        805306368,
                        506,
                    )
                }
                return Unit
            }

            else -> {
                // The cast lets the list be searched with the category string below.
                val avatarList = primary as List<String>
                val categoryList = secondary as List<*>
                val td = o as Composer

                if (((o1 as Int) and 3) == 2 && (td as Composer).isSkipping()) {
                    (td as Composer).skipToGroupEnd()
                } else {
                    // The scroll state is remembered, so the position survives recomposition, and
                    // the column modifier makes the whole form scroll vertically.
                    val t = CommonUtils2.rememberScroll(td)
                    val a2 = ModifierCompanion.empty
                    val lr = CommonUtils2.scrolling(a2, t)
                    val g = LayoutComposables.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, td, 0)
                    val yd1 = td as Composer
                    val i1 = yd1.compoundKeyHash
                    val oe = yd1.currentCompositionLocalMap()
                    val lr1 = BgFallbackCard.materialize(td, lr)
                    val b = ComposeNodeSetters.nodeFactory
                    val yd2 = td as Composer
                    // Emits the column node holding the whole form
                    yd2.startReusableNode()
                    if (yd2.inserting) {
                        yd2.createNode(b)
                    } else {
                        yd2.useNode()
                    }
                    val e = ComposeNodeSetters.setMeasurePolicy
                    NodeUpdater.update(td, g, e)
                    val d1 = ComposeNodeSetters.setLocalMap
                    NodeUpdater.update(td, oe, d1)
                    val f = ComposeNodeSetters.setKeyHash
                    if (yd2.inserting || yd2.rememberedValue() != i1) {
                        CompositionHelpers.applyKeyHash(i1, yd2, i1, f)
                    }
                    val c1 = ComposeNodeSetters.setModifier
                    NodeUpdater.update(td, lr1, c1)
                    val value = nameState.value as String
                    val lr2 = a2.fillMaxWidth(1.0f)
                    // The name handler is remembered with no key, so it is created once and keeps
                    // the same nameState.
                    var o2 = yd2.rememberedValue()
                    if (o2 === empty) {
                        o2 = DescriptionChangeHandlerLambda(19, nameState)
                        yd2.updateRememberedValue(o2)
                    }
                    ComposableSurfaceBuilder.textField(
                        value,
                        o2 as Function1<*, *>,
                        lr2,
                        false,
                        null,
                        LoginIconCache.nameLabel,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        td,
                        1573296,
                        0,
                        8388536,
                    )
                    Spacer.spacer(td, a2.height(Dp(24.0f)))
                    val d2 = ColorCompanion.labelColor
                    ComposeStyles.StyledText("Escolher Avatar", null, d2, CommonUtils2.textSize(14), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, td, 200070, 0, 131026)
                    // The selected tab is the position of the current category text in avatarList;
                    // a value not in the list gives -1.
                    val selectedCategoryIdx = avatarList.indexOf(categoryState.value as String)
                    val h1 = ColorCompanion.tabBarColor
                    val a3 = (yd2.consume(ThemeColorLocals.localThemeColors) as ThemeColors).primary
                    // The container takes the tab bar colour and the content takes the theme's
                    // primary colour, read from the composition local. The tabs are built from
                    // avatarList and categoryState through SelectionListContent.
                    ComposeSurfaceHelpers.tabRow(
                        selectedCategoryIdx,
                        a2.fillMaxWidth(1.0f),
                        h1,
                        a3,
                        0.0f,
                        null,
                        LoginIconCache.tabDivider,
                        ComposeUiUtils.rememberLambda(1746058283, SelectionListContent(avatarList, categoryState, 0), td),
                        td,
                        14180784,
                    )
                    Spacer.spacer(td, a2.height(Dp(16.0f)))
                    // The title field appears for every category except the exact string
                    // "Biblioteca", and the comparison is case sensitive.
                    val isLibrary = (categoryState.value as String) == "Biblioteca"
                    if (!isLibrary) {
                        // The two branches use different replace-group keys, so the composer drops
                        // the title field's slots when the category changes to "Biblioteca". The
                        // else branch opens an empty group so that both paths close one group at
                        // the end(false) below.
                        yd2.startReplaceGroup(-1044237232)
                        val value1 = titleState.value as String
                        val lr3 = a2.fillMaxWidth(1.0f)
                        var o3 = yd2.rememberedValue()
                        if (o3 === empty) {
                            // Created once and kept; it captures the title, category and avatar
                            // states.
                            o3 = TitleInputLambda(titleState, categoryState, avatarState, 2)
                            yd2.updateRememberedValue(o3)
                        }
                        ComposableSurfaceBuilder.textField(
                            value1,
                            o3 as Function1<*, *>,
                            lr3,
                            false,
                            null,
                            LoginIconCache.titleLabel,
                            ComposeUiUtils.rememberLambda(902429111, LineupItemsLambda(titleState, categoryState, avatarState, 0), td),
                            null,
                            null,
                            null,
                            true,
                            0,
                            0,
                            null,
                            null,
                            td,
                            806879664,
                            12582912,
                            8256952,
                        )
                        Spacer.spacer(td, a2.height(Dp(12.0f)))
                    } else {
                        yd2.startReplaceGroup(-1063078505)
                    }
                    yd2.end(false)
                    // Avatar strip: a horizontal lazy list 80 dp tall, with 12 dp between items
                    // and vertically centred content.
                    val lr3 = a2.fillMaxWidth(1.0f).height(Dp(80.0f))
                    val spacing = SpacedArrangement(12.0f, true, LayoutLambdas.spacingAlignment)
                    val m = AlignmentCompanion.centerVertically
                    val h2 = yd2.changed(categoryList)
                    var o3 = yd2.rememberedValue()
                    // The item builder is rebuilt when categoryList changes, so a new list reaches
                    // the strip; otherwise the cached builder is reused.
                    if (h2 || o3 === empty) {
                        o3 = AvatarRowItems(4, categoryState, categoryList, avatarState)
                        yd2.updateRememberedValue(o3)
                    }
                    ChannelFactory.lazyRow(lr3, null, null, spacing, m, null, false, o3 as Function1<*, *>, td, 221190, 206)
                    Spacer.spacer(td, a2.height(Dp(24.0f)))
                    val rowModifier = a2.fillMaxWidth(1.0f)
                    val hAlignRow = RowLayouts.rowMeasurePolicy(Arrangements.start, m, td, 48)
                    val i2 = yd2.compoundKeyHash
                    val oe1 = yd2.currentCompositionLocalMap()
                    val lr5 = BgFallbackCard.materialize(td, rowModifier)
                    // Emits the row node holding the kids switch
                    yd2.startReusableNode()
                    if (yd2.inserting) {
                        yd2.createNode(b)
                    } else {
                        yd2.useNode()
                    }
                    NodeUpdater.update(td, hAlignRow, e)
                    NodeUpdater.update(td, oe1, d1)
                    if (yd2.inserting || yd2.rememberedValue() != i2) {
                        CompositionHelpers.applyKeyHash(i2, yd2, i2, f)
                    }
                    NodeUpdater.update(td, lr5, c1)
                    val isKidsMode = kidsModeState.value as Boolean
                    var o4 = yd2.rememberedValue()
                    if (o4 === empty) {
                        // The switch handler captures both the kids mode and rating states and is
                        // remembered once without keys.
                        o4 = onFormFormChanged(kidsModeState, ratingState, 7)
                        yd2.updateRememberedValue(o4)
                    }
                    ToggleComposables.toggle(isKidsMode, o4 as Function1<*, *>, null, false, null, td, 48)
                    ComposeStyles.StyledText("Perfil Kids", null, d2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, td, 390, 0, 131066)
                    yd2.end(true)
                    // The rating label and slider show only while kids mode is off; turning it on
                    // drops them through the replace group.
                    if (!(kidsModeState.value as Boolean)) {
                        yd2.startReplaceGroup(-1041445124)
                        Spacer.spacer(td, a2.height(Dp(8.0f)))
                        // The label is built from the rating as an Int together with a prefix and
                        // a suffix string.
                        ComposeStyles.StyledText(
                            StringFormatter.surround(
                                (ratingState.value as Number).toInt(),
                                "Classificação Indicativa: ",
                                "+",
                            ),
                            null,
                            d2,
                            CommonUtils2.textSize(14),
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
                            td,
                            3456,
                            0,
                            131058,
                        )
                        // The stored number is truncated to an Int and widened back to Float, so
                        // 12.7 is passed as 12.0; the slider range is 0 to 18.
                        val rating = (ratingState.value as Number).toInt().toFloat()
                        var o5 = yd2.rememberedValue()
                        if (o5 === empty) {
                            // Remembered once with no key; it captures ratingState.
                            o5 = DescriptionChangeHandlerLambda(20, ratingState)
                            yd2.updateRememberedValue(o5)
                        }
                        RatingSlider.slider(
                            rating,
                            o5 as Function1<*, *>,
                            null,
                            false,
                            0.0f..18.0f,
                            5,
                            null,
                            null,
                            null,
                            td,
                            196656,
                            460,
                        )
                    } else {
                        // This reuses the empty-group key of the title branch's else; keys only
                        // need to differ between the two branches of one conditional.
                        yd2.startReplaceGroup(-1063078505)
                    }
                    yd2.end(false)
                    // Closes the outer column node opened at the start of this branch; the inner
                    // row was already closed before the rating section.
                    yd2.end(true)
                }
                return Unit
            }
        }
    }
}
