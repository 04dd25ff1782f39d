/*
 * Supplies several small composable bodies from one class: index picks which body runs, and
 * isFavorite switches its icon, label, tint or extra content. Each branch first applies the same
 * skip test on the changed-flag bits. Indexes 0, 1 and 3 and the default branch then draw a single
 * icon, while indexes 2 and 4 build row layouts by emitting nodes through the composer by hand.
 * Those layouts depend on pairing every startNode and startReplaceGroup with an end call. Each
 * conditional group is started in both branches, so the later end(false) always has a group to
 * close.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

class FavoriteActionContent(
    @JvmField val isFavorite: Boolean,
    @JvmField val index: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val index = this.index
        // Defined once and used as the non-favorite label by indexes 0 and 1.
        val addLabel = "Adicionar aos favoritos"
        val baseModifier = EmptyModifier.INSTANCE
        val isFavorite = this.isFavorite
        when (index) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the low two bits of p2 equal 2 and the composer reports it can
                // skip. For example, p2 = 2 may skip, while p2 = 3 or 0 always redraws. p2 must be
                // an Int or the cast throws.
                if (((p2 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Favorite state picks the filled icon, the remove label and a fixed ARGB
                    // tint. Otherwise the branch uses the outline icon, the add label and the
                    // secondary text color.
                    val icon = if (isFavorite) FavoriteFilledIcon.get() else FavoriteOutlineIcon.get()
                    val label = if (isFavorite) "Remover dos favoritos" else addLabel
                    val tint = if (isFavorite) ColorFactory.fromArgb(4294956800L) else AppColors.secondaryText
                    ButtonComposables.icon(
                        icon, label, baseModifier.size(Dp(16.0f)), tint,
                        composer, 384, 0
                    )
                }
                return Unit
            }
            // Same as index 0, except that the icon is 18 dp instead of 16 dp.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = if (isFavorite) FavoriteFilledIcon.get() else FavoriteOutlineIcon.get()
                    val label = if (isFavorite) "Remover dos favoritos" else addLabel
                    val tint = if (isFavorite) ColorFactory.fromArgb(4294956800L) else AppColors.secondaryText
                    ButtonComposables.icon(
                        icon, label, baseModifier.size(Dp(18.0f)), tint,
                        composer, 384, 0
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The row spans the full width with 16 dp padding. Its children are the report
                    // icon, a 12 dp spacer, a text column and, for non-favorites only, a trailing
                    // icon.
                    val rowModifier = baseModifier.fillMaxWidth(1.0f).padding(Dp(16.0f))
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowSpaced, verticalAlignment, composer, 54)
                    val impl = composer as Composer
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeOps.factory
                    // Node emission follows a fixed order. The node is started, then created while
                    // inserting or reused otherwise. The measure policy, locals, key hash and
                    // modifier are then set.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs, so unchanged recompositions skip that update.
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        InlineHelpers.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    val reportIcon = ReportIcon.get()
                    val reportTint = if (isFavorite) ColorFactory.fromArgb(4294929259L) else AppColors.mutedIcon
                    ButtonComposables.icon(
                        reportIcon, null, baseModifier.size(Dp(24.0f)), reportTint,
                        composer, 432, 0
                    )
                    SpacerLayout.spacer(composer, baseModifier.width(Dp(12.0f)))
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnTop, Alignments.start, composer, 0)
                    // The nested column repeats the same emission sequence as a child of the row,
                    // reusing the same factory and setters.
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, baseModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        InlineHelpers.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    val titleColor = AppColors.primaryText
                    val titleWeight = TextWeight.strong
                    TextComposables.text(
                        "Reportar Problema", null, titleColor, TextUnits.sp(14), titleWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 200070, 0, 131026
                    )
                    // The subtitle text depends on isFavorite, and only the title above uses the
                    // strong weight.
                    TextComposables.text(
                        if (isFavorite) "Clique para reportar conte\u00fado offline" else "Exclusivo para assinantes VIP",
                        null, AppColors.secondaryText, TextUnits.sp(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058
                    )
                    // Closes the column node, so the trailing content that follows is placed in
                    // the row rather than the column.
                    impl.end(true)
                    if (!isFavorite) {
                        // Non-favorites get a spacer weighted 1.0 followed by a 20 dp trailing
                        // icon, all inside a replace group with its own key.
                        impl.startReplaceGroup(402761412)
                        if (!(1.0f > 0.0)) {
                            ArgumentErrors.throwIllegal(
                                InlineHelpers.formatFloat(1.0f, "invalid weight ", "; must be greater than zero")
                            )
                            return null
                        }
                        SpacerLayout.spacer(composer, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                        val trailingIcon = TrailingIcon.get()
                        val trailingTint = AppColors.mutedIcon
                        ButtonComposables.icon(
                            trailingIcon, null, baseModifier.size(Dp(20.0f)),
                            trailingTint, composer, 3504, 0
                        )
                    } else {
                        // Favorites start an empty replace group with a different key, so the
                        // end(false) below closes a group in both branches.
                        impl.startReplaceGroup(363293607)
                    }
                    // end(false) closes the replace group, and end(true) closes the row node
                    // opened by the first startNode in this branch.
                    impl.end(false)
                    impl.end(true)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = ScheduleIcon.get()
                    // Favorites use the full base color, and others get the same color at alpha
                    // 0.4.
                    val tint = if (isFavorite) {
                        ColorCompanion.baseColor
                    } else {
                        ColorCompanion.withAlpha(ColorCompanion.baseColor, 0.4f)
                    }
                    ButtonComposables.icon(
                        icon, "Programa\u00e7\u00e3o", baseModifier.size(Dp(22.0f)),
                        tint, composer, 432, 0
                    )
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignments.centerVertically
                    // Builds a start-arranged, vertically centered row that holds the profile text
                    // and, for favorites, a badge. It uses the same manual node sequence as index
                    // 2.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, verticalAlignment, composer, 48)
                    val impl = composer as Composer
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, baseModifier)
                    val factory = NodeOps.factory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        InlineHelpers.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, NodeOps.setModifier)
                    TextComposables.text(
                        "Meu Perfil", null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066
                    )
                    // Favorites add an 8 dp gap and a surface with the RoundedShapes.rounded(4.0f)
                    // shape, tinted with the accent color and filled by ProfileBadge.content. The
                    // else branch opens an empty group so that end(false) stays balanced.
                    if (isFavorite) {
                        impl.startReplaceGroup(-2046424069)
                        SpacerLayout.spacer(composer, baseModifier.width(Dp(8.0f)))
                        val badgeColor = BadgeColors.accent
                        SurfaceLayout.surface(
                            null, RoundedShapes.rounded(4.0f), badgeColor, 0L, 0.0f, 0.0f, null,
                            ProfileBadge.content, composer, 12583296, 121
                        )
                    } else {
                        impl.startReplaceGroup(-2052834249)
                    }
                    impl.end(false)
                    impl.end(true)
                }
                return Unit
            }
            else -> {
                // Any index other than 0 to 4 lands here and draws the 22 dp report icon.
                // Non-favorites get the secondary text color at half alpha.
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = ReportIcon.get()
                    val tint = if (isFavorite) {
                        ColorFactory.fromArgb(4294929259L)
                    } else {
                        ColorCompanion.withAlpha(AppColors.secondaryText, 0.5f)
                    }
                    ButtonComposables.icon(
                        icon, "Reportar Problema", baseModifier.size(Dp(22.0f)),
                        tint, composer, 432, 0
                    )
                }
                return Unit
            }
        }
    }
}
