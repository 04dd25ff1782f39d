/*
 * Draws a progress card for one WatchProgress inside a column slot, emitting layout nodes directly
 * through the composer. A full-size box holds, in drawing order, the cropped poster, a vertical
 * black gradient, a centred circular play button and a bottom-aligned column with the title, a
 * thin progress bar and the remaining time. Variant 0 shows the title with play-icon placeholders.
 * Any other variant prefers seriesName, uses series placeholders, adds an optional season and
 * episode line and draws a darker shade. Every node goes through one fixed sequence: start
 * reusable node, create or reuse, set policy, locals, key hash and modifier, emit children, end.
 */
package unnamed

import flix.gratis.data.watchprogress.WatchProgress
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class WatchProgressItemContent(
    @JvmField val progress: WatchProgress,
    @JvmField val variant: Int,
) : (ColumnContentScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnContentScope,
        composer: Composer,
        changed: Int
    ) {
        // This is the slot value the composer returns when nothing has been remembered yet. The
        // identity test against it at the progress-bar step decides whether the fraction lambda
        // must be created.
        val empty = ComposerSentinels.empty
        val topArrangement = Arrangements.top
        val boxScope = BoxScopes.instance
        if (variant == 0) {
            // Skips only when the masked flags equal 16 (bit 4 set, bit 0 clear) and the composer
            // allows skipping. Values such as 17 or 0 redraw the card.
            if ((changed and 0b00010001) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Outer box holding poster, shade, play button and info column.
                val fillModifier = Modifier.fillMaxSize()
                // Children are placed from the top-start corner unless they set their own
                // alignment, as the play button and the info column do through boxScope.align.
                val boxPolicy = BoxLayouts.rememberBoxPolicy(Alignments.topStart, false)
                val runtime = composer as Composer
                // The hash and local map are read before the node starts, so they describe this
                // node's position. Both are written into the node after the create-or-reuse step.
                val boxHash = runtime.compoundKeyHash
                val boxLocals = runtime.currentLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, fillModifier)
                val nodeFactory = LayoutNodeOps.factory
                // On first composition (inserting), a new node is built from the factory;
                // otherwise the node already at this slot is reused. The matching end(true) for
                // this outer box is the last call of the branch.
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                val setMeasurePolicy = LayoutNodeOps.setMeasurePolicy
                // Each property goes onto the node through its matching LayoutNodeOps setter, in
                // the order policy, local map, key hash, modifier. Every node below repeats this
                // order.
                NodeValues.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = LayoutNodeOps.setLocalMap
                NodeValues.set(composer, boxLocals, setLocalMap)
                val setKeyHash = LayoutNodeOps.setKeyHash
                // The hash is written only for a new node or when the remembered value differs
                // from the current compound key hash, so an unchanged reused node skips the
                // update.
                if (runtime.inserting || runtime.rememberedValue() != boxHash) {
                    KeyHashUpdater.update(boxHash, runtime, boxHash, setKeyHash)
                }
                val setModifier = LayoutNodeOps.setModifier
                NodeValues.set(composer, boxModifier, setModifier)
                // The poster fills the box with crop scaling and uses the title as its
                // description. A play-icon painter is remembered for each of the two painter
                // slots. The trailing integers are flag words tied to this argument list and must
                // be recomputed if arguments are added or moved.
                SingletonAsyncImageKt.AsyncImage_Vb_qNX0(
                    progress.posterUrl, progress.title, fillModifier, null,
                    VectorPainters.remember(UiHelpers.playIcon(), composer),
                    VectorPainters.remember(UiHelpers.playIcon(), composer),
                    null, null, null, null, ImageScales.crop, 0.0f, null, 0,
                    false, null, composer, 295296, 6, 64456
                )
                // The gradient runs from transparent at y = 30 to 90% black. An end y of positive
                // infinity stretches it to the bottom edge, whatever the card's height.
                val gradientColors = listOf(
                    ColorValue(ColorValue.transparent),
                    ColorValue(ColorValue.withAlpha(ColorValue.black, 0.9f))
                )
                val gradientStart = Offsets.pack(0.0f, 30.0f)
                val gradientEnd = Offsets.pack(0.0f, Float.POSITIVE_INFINITY)
                // Emitted after the image and before the button, so within the box it draws over
                // the poster and under the button and text.
                BoxLayouts.box(
                    fillModifier.background(GradientBrush(gradientColors, null, gradientStart, gradientEnd)),
                    composer,
                    6
                )
                val centerAlignment = Alignments.center
                val baseModifier = ModifierRoot.instance
                // A 40 dp square centred in the box and clipped to a circle. Because the clip
                // comes first, the rectangle-shaped background drawn next is cut to the circle.
                val clippedButton = ModifierShapes.clip(
                    boxScope.align(baseModifier, centerAlignment).size(Dp(40.0f)),
                    CornerShapes.circle
                )
                val accent = AppColors.accent
                // The accent at 90% alpha; the same accent is reused for the progress indicator
                // below.
                val buttonModifier = clippedButton.background((ColorValue.withAlpha(accent, 0.9f)).asColor(), ModifierShapes.rectangleShape)
                // The button box repeats the outer box's node sequence, with centre alignment for
                // its single child.
                val buttonPolicy = BoxLayouts.rememberBoxPolicy(centerAlignment, false)
                val buttonHash = runtime.compoundKeyHash
                val buttonLocals = runtime.currentLocalMap()
                val buttonNodeModifier = ModifierMaterializer.materialize(composer, buttonModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                NodeValues.set(composer, buttonPolicy, setMeasurePolicy)
                NodeValues.set(composer, buttonLocals, setLocalMap)
                if (runtime.inserting || runtime.rememberedValue() != buttonHash) {
                    KeyHashUpdater.update(buttonHash, runtime, buttonHash, setKeyHash)
                }
                NodeValues.set(composer, buttonNodeModifier, setModifier)
                val playIcon = UiHelpers.playIcon()
                val white = ColorValue.white
                // The 28 dp icon inside the 40 dp circle leaves 6 dp on each side; it is labelled
                // with the fixed string Continuar.
                IconContent.icon(
                    playIcon, "Continuar", baseModifier.size(Dp(28.0f)),
                    white, composer, 3504, 0
                )
                // Closes the button node; without this call, the info column would become a child
                // of the button instead of the outer box.
                runtime.end(true)
                // Aligned to the bottom centre of the outer box, full width, with 8 dp padding on
                // every side.
                val columnModifier = boxScope.align(baseModifier, Alignments.bottomCenter).fillMaxWidth(1.0f).padding(Dp(8.0f))
                // Children stack from the top and align to the start edge.
                val columnPolicy = ColumnLayouts.columnPolicy(topArrangement, Alignments.start, composer, 0)
                val columnHash = runtime.compoundKeyHash
                val columnLocals = runtime.currentLocalMap()
                val columnNodeModifier = ModifierMaterializer.materialize(composer, columnModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                NodeValues.set(composer, columnPolicy, setMeasurePolicy)
                NodeValues.set(composer, columnLocals, setLocalMap)
                if (runtime.inserting || runtime.rememberedValue() != columnHash) {
                    KeyHashUpdater.update(columnHash, runtime, columnHash, setKeyHash)
                }
                NodeValues.set(composer, columnNodeModifier, setModifier)
                // The title is drawn in white, 12 sp bold.
                TextContent.text(
                    progress.title, null, white, TextUnits.sp(12), FontWeights.bold, 0L, null, null, 0L, 2,
                    false, 1, 0, null, composer, 200064, 3120, 120786
                )
                // A 4 dp gap between the title and the progress bar.
                Spacers.spacer(composer, baseModifier.height(Dp(4.0f)))
                // changed(progress) is called first and on every pass, which keeps the sequence of
                // slot reads the same each time. The lambda is rebuilt only when progress changed
                // or the slot is still empty; otherwise the remembered one is reused.
                val progressChanged = runtime.changed(progress)
                var fraction = runtime.rememberedValue()
                if (progressChanged || fraction === empty) {
                    fraction = ProgressFractionLambda(progress, 0)
                    runtime.updateRememberedValue(fraction)
                }
                // A 3 dp full-width bar with rounded(2.0f) corners: an accent indicator over a
                // white track at 30% alpha, taking its fraction from the remembered lambda.
                ProgressIndicators.linear(
                    fraction as Function0<*>,
                    ModifierShapes.clip(
                        baseModifier.fillMaxWidth(1.0f).height(Dp(3.0f)),
                        CornerShapes.rounded(2.0f)
                    ),
                    accent, ColorValue.withAlpha(white, 0.3f), 0, 0.0f, null, composer, 3456, 112
                )
                // The remaining time is drawn in 10 sp secondary colour, 2 dp below the bar.
                val remaining = UiHelpers.formatRemainingTime(progress.remainingTime)
                val remainingSize = TextUnits.sp(10)
                val secondaryText = AppColors.secondaryText
                TextContent.text(
                    remaining, baseModifier.padding(top = Dp(2.0f)),
                    secondaryText, remainingSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 3504, 0, 131056
                )
                // The first end closes the info column and the second closes the outer box. This
                // branch opens three reusable nodes and closes each with end(true).
                runtime.end(true)
                runtime.end(true)
            }
        } else {
            // Same skip test as the other variant.
            if ((changed and 0b00010001) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Outer box holding poster, shade, play button and info column.
                val fillModifier = Modifier.fillMaxSize()
                val boxPolicy = BoxLayouts.rememberBoxPolicy(Alignments.topStart, false)
                val runtime = composer as Composer
                val boxHash = runtime.compoundKeyHash
                val boxLocals = runtime.currentLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composer, fillModifier)
                val nodeFactory = LayoutNodeOps.factory
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                val setMeasurePolicy = LayoutNodeOps.setMeasurePolicy
                NodeValues.set(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = LayoutNodeOps.setLocalMap
                NodeValues.set(composer, boxLocals, setLocalMap)
                val setKeyHash = LayoutNodeOps.setKeyHash
                if (runtime.inserting || runtime.rememberedValue() != boxHash) {
                    KeyHashUpdater.update(boxHash, runtime, boxHash, setKeyHash)
                }
                val setModifier = LayoutNodeOps.setModifier
                NodeValues.set(composer, boxModifier, setModifier)
                // Both the image description and the header text fall back to title when
                // seriesName is null. The placeholders use the series icon instead of the play
                // icon.
                val posterUrl = progress.posterUrl
                val seriesName = progress.seriesName
                SingletonAsyncImageKt.AsyncImage_Vb_qNX0(
                    posterUrl, seriesName ?: progress.title, fillModifier, null,
                    VectorPainters.remember(SeriesIcons.placeholder(), composer),
                    VectorPainters.remember(SeriesIcons.placeholder(), composer),
                    null, null, null, null, ImageScales.crop, 0.0f, null, 0,
                    false, null, composer, 295296, 6, 64456
                )
                val gradientColors = listOf(
                    ColorValue(ColorValue.transparent),
                    ColorValue(ColorValue.withAlpha(ColorValue.black, 0.95f))
                )
                // The shade starts higher, at y = 20 instead of 30, and ends at 95% black instead
                // of 90%.
                val gradientStart = Offsets.pack(0.0f, 20.0f)
                val gradientEnd = Offsets.pack(0.0f, Float.POSITIVE_INFINITY)
                BoxLayouts.box(
                    fillModifier.background(GradientBrush(gradientColors, null, gradientStart, gradientEnd)),
                    composer,
                    6
                )
                val centerAlignment = Alignments.center
                val baseModifier = ModifierRoot.instance
                val clippedButton = ModifierShapes.clip(
                    boxScope.align(baseModifier, centerAlignment).size(Dp(40.0f)),
                    CornerShapes.circle
                )
                val accent = AppColors.accent
                val buttonModifier = clippedButton.background((ColorValue.withAlpha(accent, 0.9f)).asColor(), ModifierShapes.rectangleShape)
                val buttonPolicy = BoxLayouts.rememberBoxPolicy(centerAlignment, false)
                val buttonHash = runtime.compoundKeyHash
                val buttonLocals = runtime.currentLocalMap()
                val buttonNodeModifier = ModifierMaterializer.materialize(composer, buttonModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                NodeValues.set(composer, buttonPolicy, setMeasurePolicy)
                NodeValues.set(composer, buttonLocals, setLocalMap)
                if (runtime.inserting || runtime.rememberedValue() != buttonHash) {
                    KeyHashUpdater.update(buttonHash, runtime, buttonHash, setKeyHash)
                }
                NodeValues.set(composer, buttonNodeModifier, setModifier)
                val playIcon = UiHelpers.playIcon()
                val white = ColorValue.white
                IconContent.icon(
                    playIcon, "Continuar", baseModifier.size(Dp(28.0f)),
                    white, composer, 3504, 0
                )
                runtime.end(true)
                val columnModifier = boxScope.align(baseModifier, Alignments.bottomCenter).fillMaxWidth(1.0f).padding(Dp(8.0f))
                val columnPolicy = ColumnLayouts.columnPolicy(topArrangement, Alignments.start, composer, 0)
                val columnHash = runtime.compoundKeyHash
                val columnLocals = runtime.currentLocalMap()
                val columnNodeModifier = ModifierMaterializer.materialize(composer, columnModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(nodeFactory)
                } else {
                    runtime.useNode()
                }
                NodeValues.set(composer, columnPolicy, setMeasurePolicy)
                NodeValues.set(composer, columnLocals, setLocalMap)
                if (runtime.inserting || runtime.rememberedValue() != columnHash) {
                    KeyHashUpdater.update(columnHash, runtime, columnHash, setKeyHash)
                }
                NodeValues.set(composer, columnNodeModifier, setModifier)
                val headerName = progress.seriesName
                TextContent.text(
                    headerName ?: progress.title, null, white, TextUnits.sp(12), FontWeights.bold, 0L,
                    null, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786
                )
                // The episode line is drawn only when both numbers are present; for example,
                // season 2 and episode 5 give T2 E5. If either is null, nothing is drawn.
                if (progress.seasonNumber != null && progress.episodeNumber != null) {
                    runtime.startGroup(270873030)
                    val seasonNumber = progress.seasonNumber
                    val episodeNumber = progress.episodeNumber
                    val s = "T$seasonNumber E$episodeNumber"
                    val episodeSize = TextUnits.sp(10)
                    // The episode line uses 10 sp secondary text directly under the header.
                    TextContent.text(
                        s, null, AppColors.secondaryText, episodeSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058
                    )
                } else {
                    runtime.startGroup(204199160)
                }
                // Closes whichever group was opened. Because each branch opens its group under its
                // own key, gaining or losing episode numbers swaps the group's contents instead of
                // misreading slots.
                runtime.end(false)
                Spacers.spacer(composer, baseModifier.height(Dp(4.0f)))
                // Same remember step as the other variant, except that the lambda is built with 1
                // instead of 0.
                val progressChanged = runtime.changed(progress)
                var fraction = runtime.rememberedValue()
                if (progressChanged || fraction === empty) {
                    fraction = ProgressFractionLambda(progress, 1)
                    runtime.updateRememberedValue(fraction)
                }
                ProgressIndicators.linear(
                    fraction as Function0<*>,
                    ModifierShapes.clip(
                        baseModifier.fillMaxWidth(1.0f).height(Dp(3.0f)),
                        CornerShapes.rounded(2.0f)
                    ),
                    accent, ColorValue.withAlpha(white, 0.3f), 0, 0.0f, null, composer, 3456, 112
                )
                val remaining = UiHelpers.formatRemainingTime(progress.remainingTime)
                // 9 sp muted text here, one size smaller than the 10 sp secondary text of variant
                // 0.
                val remainingSize = TextUnits.sp(9)
                val mutedText = AppColors.mutedText
                TextContent.text(
                    remaining, baseModifier.padding(top = Dp(2.0f)),
                    mutedText, remainingSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 3504, 0, 131056
                )
                // Closes the info column and then the outer box, matching the two
                // startReusableNode calls still open.
                runtime.end(true)
                runtime.end(true)
            }
        }
    }
}
