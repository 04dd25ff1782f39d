/*
 * Draws a small label row for a content item: a 14dp icon next to bold 11sp text. Both share one
 * color and sit 4dp apart, inside 10dp horizontal and 6dp vertical padding, centered vertically. A
 * type equal to "movie" gives the movie icon and "FILME". Every other type value gives the series
 * icon and "SÉRIE". The two branches emit the same layout node in the same steps. Branch 0 reads
 * item.type separately for the icon and the text. Any other branch value reads the type once into
 * a local and uses it for both.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

class ContentTypeLabel(val item: ContentItem, val branch: Int) :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        val modifier = ModifierCompanion.INSTANCE
        // Only 0 picks the first branch; every other value, negative ones included, runs the
        // second.
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                // A low-bit value of 2 means the caller reports no change, so the whole row is
                // skipped when the composer allows it.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = modifier.padding(Dp(10.0f), Dp(6.0f))
                    val alignment = AlignmentDefaults.CenterVertically
                    val measurePolicy = RowLayout.rowMeasurePolicy(
                        SpacedArrangement(4.0f, true, ComposeCallback.HORIZONTAL_START), alignment, p1, 54
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, then applied to it below.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(p1, padded)
                    val factory = UiNodeOps.CONSTRUCTOR
                    // A node that is being inserted is built with the factory; during
                    // recomposition the existing node is reused instead.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and locals are applied on every pass, and Updater decides
                    // whether the node actually changes.
                    Updater.set(p1, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                    Updater.set(p1, localMap, UiNodeOps.SET_COMPOSITION_LOCALS)
                    val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                    // The key hash is written only for a new node, or when the remembered hash
                    // differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(p1, materialized, UiNodeOps.SET_MODIFIER)
                    // The comparison is exact and case-sensitive, so "Movie" or an empty type
                    // shows the series icon.
                    val icon = if (item.type == "movie") MovieIcon.get() else SeriesIcon.get()
                    val color = Palette.LABEL_COLOR
                    IconComponent.Icon(icon, null, modifier.size(Dp(14.0f)), color, p1, 3504, 0)
                    TextComponent.Text(
                        if (item.type == "movie") "FILME" else "SÉRIE", null, color, TextUnits.sp(11), FontWeights.BOLD,
                        TextUnits.sp(1), null, null, 0L, 0, false, 0, 0, null, p1, 12782976, 0, 130898
                    )
                    // Closes the node started by startReusableNode, so the icon and text become
                    // its children.
                    composer.end(true)
                }
            }
            else -> {
                // The type is read once here, so the icon and the text always agree even if
                // item.type could change in between.
                val type = item.type
                val composer = p1 as Composer
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = modifier.padding(Dp(10.0f), Dp(6.0f))
                    val alignment = AlignmentDefaults.CenterVertically
                    val measurePolicy = RowLayout.rowMeasurePolicy(
                        SpacedArrangement(4.0f, true, ComposeCallback.HORIZONTAL_START), alignment, p1, 54
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(p1, padded)
                    val factory = UiNodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(p1, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
                    Updater.set(p1, localMap, UiNodeOps.SET_COMPOSITION_LOCALS)
                    val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(p1, materialized, UiNodeOps.SET_MODIFIER)
                    // The choice matches branch 0: only "movie" gives the movie icon, and any
                    // other value gives the series icon.
                    val icon = if (type == "movie") MovieIcon.get() else SeriesIcon.get()
                    val color = Palette.LABEL_COLOR
                    IconComponent.Icon(icon, null, modifier.size(Dp(14.0f)), color, p1, 3504, 0)
                    TextComponent.Text(
                        if (type == "movie") "FILME" else "SÉRIE", null, color, TextUnits.sp(11), FontWeights.BOLD,
                        TextUnits.sp(1), null, null, 0L, 0, false, 0, 0, null, p1, 12782976, 0, 130898
                    )
                    composer.end(true)
                }
            }
        }
    }
}
