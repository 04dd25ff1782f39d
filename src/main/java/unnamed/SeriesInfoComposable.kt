/*
 * Two-mode composable lambda over one SeriesInfo, chosen by index. Mode 0 draws a rounded card
 * only when genre, director or cast has content, and fills it with a remembered instance of this
 * same class in mode 1. Mode 1 emits a padded column node by hand, then a heading and one labelled
 * row per non-empty field, separated by spacers. Both modes honour the composer's skip check and
 * open a replace group on every path, so the slot table stays in step between recompositions.
 */
package unnamed

import flix.gratis.data.models.SeriesInfo
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

class SeriesInfoComposable(
    private val info: SeriesInfo,
    private val index: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(s: Any?, c: Any?, i: Any?) {
        val modifier = EmptyModifier.INSTANCE

        // Index 0 is the outer card; any other value takes the inner column branch.
        when (index) {
            0 -> {
                val scope = s as ContentScope
                val composer = c as Composer

                val flags = i as Int
                // When flags masked with 0x11 equals 16 and the composer can skip, the group is
                // skipped, so nothing is drawn or recomputed.
                if ((flags and 0x11) == 16 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                    return
                } else {
                    val info = info

                    // A card is drawn when any of genre, director or cast is present.
                    val hasInfo = info.cast.isNotEmpty() ||
                            !info.director.isNullOrEmpty() ||
                            info.genre.isNotEmpty()

                    // Both branches start and end a replace group with different keys, so
                    // switching between card and no card replaces content rather than shifting
                    // slots.
                    if (hasInfo) {
                        val impl = composer as Composer
                        impl.startReplaceGroup(374211453)
                        // A 16 dp spacer separates the card from whatever precedes it.
                        UiPrimitives.spacer(impl, modifier.height(Dp(16.0f)))
                        val divider = modifier.fillMaxWidth(1f)
                        val dividerPadded = androidx.compose.foundation.layout.a.l(
                            divider,
                            16.0f,
                            0.0f,
                            2
                        )
                        val textColor = SeriesInfoUi.cardColors(AppColors.cardColor, impl, 6)
                        Cards.card(
                            dividerPadded,
                            CornerShapes.rounded(12.0f),
                            textColor,
                            null,
                            null,
                            ComposeUiUtils.rememberLambda(
                                1963459221,
                                SeriesInfoComposable(info, 1),
                                impl
                            ),
                            impl,
                            196614,
                            24
                        )
                        impl.endGroup(false)
                    } else {
                        val impl = composer as Composer
                        impl.startReplaceGroup(336630432)
                        impl.endGroup(false)
                        return
                    }
                }
            }

            else -> { // case 1
                val scope = s as ColumnContentScope
                val composer = c as Composer
                val flags = i as Int
                if ((flags and 0x11) == 16 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipToGroupEnd()
                    return
                } else {
                    val info = info

                    val padded = modifier.padding(Dp(16.0f))
                    val colSection = LayoutComposables.columnMeasurePolicy(
                        Alignments.top,
                        ContentAlignment.start,
                        composer,
                        0
                    )
                    val impl = composer as Composer
                    val densityKey = impl.compositeKeyHash
                    val compKey = impl.currentLocalMap()
                    val withMods = ComposeHelpers.materialize(composer, padded)
                    val factory = ComposeNodeSetters.constructor
                    // From here to the setters, the column node is emitted by hand. A new node is
                    // created while inserting and the existing one is reused otherwise; then the
                    // measure policy, local map, key hash and modifier are written into it in that
                    // order.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeSetter.update(composer, colSection, ComposeNodeSetters.setMeasurePolicy)
                    ComposeSetter.update(composer, compKey, ComposeNodeSetters.setLocalMap)
                    val updater = ComposeNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on first insertion or when it differs
                    // from the remembered value, which avoids redundant updates.
                    if (impl.inserting || impl.rememberedValue() != densityKey) {
                        GroupUpdater.updateKeyHash(densityKey, impl, densityKey, updater)
                    }
                    ComposeSetter.update(composer, withMods, ComposeNodeSetters.setModifier)
                    TextComposables.text(
                        "Informa\u00e7\u00f5es",
                        null,
                        AppColors.headingColor,
                        TextUnits.sp(16),
                        TextWeights.titleWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200070,
                        0,
                        131026
                    )
                    UiPrimitives.spacer(composer, modifier.height(Dp(12.0f)))
                    // Each optional row sits in its own replace group. An absent field still opens
                    // a group, sharing key -964593789, so later rows keep stable slots whichever
                    // fields are present.
                    if (info.genre.isNotEmpty()) {
                        impl.startReplaceGroup(-926000804)
                        SeriesInfoUi.infoRow(
                            Default.icon(),
                            "G\u00eanero",
                            info.genre,
                            composer,
                            48
                        )
                        // Spacers follow genre and director only; cast, always the last row, gets
                        // none.
                        UiPrimitives.spacer(composer, modifier.height(Dp(8.0f)))
                    } else {
                        impl.startReplaceGroup(-964593789)
                    }
                    impl.endGroup(false)
                    if (!info.director.isNullOrEmpty()) {
                        impl.startReplaceGroup(-925542035)
                        // The elvis fallback only satisfies the nullable type; the check above has
                        // already excluded null.
                        SeriesInfoUi.infoRow(
                            ArrowBackIcons.icon(),
                            "Dire\u00e7\u00e3o",
                            info.director ?: "",
                            composer,
                            48
                        )
                        UiPrimitives.spacer(composer, modifier.height(Dp(8.0f)))
                    } else {
                        impl.startReplaceGroup(-964593789)
                    }
                    impl.endGroup(false)
                    if (info.cast.isNotEmpty()) {
                        impl.startReplaceGroup(-925079732)
                        SeriesInfoUi.infoRow(
                            ComposeUtils.icon(),
                            "Elenco",
                            info.cast,
                            composer,
                            48
                        )
                    } else {
                        impl.startReplaceGroup(-964593789)
                    }
                    impl.endGroup(false)
                    // endGroup(true) closes the node opened by startReusableNode, after the three
                    // row groups have been closed.
                    impl.endGroup(true)
                }
            }
        }
    }
}
