/*
 * Bundles unrelated two-argument functions into one class, with kind choosing what invoke does.
 * Some kinds emit composable UI: text labels, icons, a centered column holding a small rounded
 * bar, or calls to shared screen parts. Others merge coroutine contexts, pass a value through, or
 * add one to an Int. The inline UI kinds cast arg1 to a Composer and arg2 to its changed flags,
 * and skip their content when the low two bits equal 2 and the composer allows skipping.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

/**
 * kind values 0 to 18 have their own branches, and any other value renders DialogParts.body.
 */
class UiLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val modifier = EmptyModifier.INSTANCE
        when (kind) {
            // Kind 0 draws the "AO VIVO" badge text at 9 sp with emphasis weight, padded by 6 dp
            // horizontally and 2 dp vertically.
            0 -> {
                val composer = arg1 as Composer
                // Skip when nothing changed and the composer allows skipping
                if (((arg2 as Int) and 3) == 2 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    val padded = modifier.padding(Dp(6.0f), Dp(2.0f))
                    val fontSize = TextUnitUtil.sp(9)
                    val weight = FontWeights.emphasis
                    TextRenderer.render(
                        "AO VIVO", padded, ColorUtil.badgeText, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 200118, 0, 131024
                    )
                }
                return Unit
            }
            // Kind 1 draws a full-width column, top-arranged and centered, holding a 12 dp spacer,
            // a 40 by 4 dp rounded bar, and a 16 dp spacer. The bar uses the secondary text color
            // at 30% alpha.
            1 -> {
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val alignment = Alignments.center
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignment, composer, 48)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKey
                    val locals = impl.localMap()
                    val materialized = ModifierUtil.materialize(composer, fillWidth)
                    val factory = UiNodeProps.factory
                    // startNode must be paired with the end(true) call below. Between them, a new
                    // node is created while inserting, and the existing one is reused otherwise.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // These calls push the measure policy, locals and modifier onto the node. The
                    // key hash is written only when inserting or when the remembered value
                    // differs.
                    NodeUpdater.update(composer, measurePolicy, UiNodeProps.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, UiNodeProps.setLocals)
                    val setKeyHash = UiNodeProps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUtil.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, materialized, UiNodeProps.setModifier)
                    Spacers.add(composer, modifier.height(Dp(12.0f)))
                    Boxes.add(
                        UiHelpers.clip(
                                modifier.width(Dp(40.0f)).height(Dp(4.0f)),
                                RoundedShapes.of(2.0f)
                            ).background((ColorUtil.withAlpha(AppColors.secondaryText, 0.3f)).asColor(), UiHelpers.rectangleShape),
                        composer,
                        0
                    )
                    Spacers.add(composer, modifier.height(Dp(16.0f)))
                    impl.end(true)
                }
                return Unit
            }
            // Kinds 2 and 3 render fixed labels in the primary text color.
            2 -> {
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    TextRenderer.render(
                        "TV Android", null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066
                    )
                }
                return Unit
            }
            3 -> {
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    TextRenderer.render(
                        "Desvincular TV?", null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 131066
                    )
                }
                return Unit
            }
            // Kind 4 shows a 20 dp remove icon with the description "Remover".
            4 -> {
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    val icon = IconSet.remove()
                    val tint = AppColors.removeTint
                    IconView.show(
                        icon, "Remover", modifier.size(Dp(20.0f)), tint, composer,
                        3504, 0
                    )
                }
                return Unit
            }
            // Kind 5 shows the back icon with the description "Voltar".
            5 -> {
                val composer = arg1 as Composer
                if (((arg2 as Int) and 3) == 2 && (composer as Composer).canSkip()) {
                    (composer as Composer).skipGroup()
                } else {
                    IconView.show(UiHelpers.backIcon(), "Voltar", null, AppColors.primaryText, composer, 3120, 4)
                }
                return Unit
            }
            // Kinds 6, 8 and 9 add an element to a context. CoroutineContext.plus replaces any
            // element that has the same key.
            6 -> return (arg1 as CoroutineContext).plus(arg2 as CoroutineContext.Element)
            // Kind 7 returns arg1 as a Boolean and ignores arg2.
            7 -> return arg1 as Boolean
            8 -> return (arg1 as CoroutineContext).plus(arg2 as CoroutineContext.Element)
            9 -> return (arg1 as CoroutineContext).plus(arg2 as CoroutineContext.Element)
            10 -> {
                // Kinds 10, 11, 13, 14, 18 and the default branch call a shared composable with
                // updateFlags(1) and ignore arg2.
                StaticScreens.header(arg1 as Composer, ChangedFlagsUtil.updateFlags(1))
                return Unit
            }
            11 -> {
                StaticScreens.body(arg1 as Composer, ChangedFlagsUtil.updateFlags(1))
                return Unit
            }
            // Kind 12 adds one, so 4 becomes 5.
            12 -> return (arg1 as Int) + 1
            13 -> {
                StaticViews.placeholder(arg1 as Composer, ChangedFlagsUtil.updateFlags(1))
                return Unit
            }
            14 -> {
                LoadingView.show(arg1 as Composer, ChangedFlagsUtil.updateFlags(1))
                return Unit
            }
            // Kind 15 returns arg1 unchanged.
            15 -> return arg1
            16 -> {
                // Kind 16 reports through ContextErrors only when arg1 is non-null, and it always
                // returns null.
                if (arg1 != null) {
                    ContextErrors.report()
                }
                return null
            }
            // Kind 17 returns arg1 cast to ContextState.
            17 -> return arg1 as ContextState
            18 -> {
                DialogParts.title(arg1 as Composer, ChangedFlagsUtil.updateFlags(1))
                return Unit
            }
            else -> {
                DialogParts.body(arg1 as Composer, ChangedFlagsUtil.updateFlags(1))
                return Unit
            }
        }
    }
}
