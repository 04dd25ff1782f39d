/*
 * Acts as a two-argument callback whose behaviour is picked by the type given at construction,
 * with the captured values p1, p2 and p3 cast to whatever that branch needs. Most branches treat
 * the first call argument as the Composer and the second as change flags, and then either delegate
 * to another composable or emit a layout node inline. Branch 5 instead computes grid column sizes
 * from a Density and constraints, and branch 8 launches a coroutine. If a captured value does not
 * match the type its branch casts to, the cast throws ClassCastException. Every branch returns
 * Unit except branch 5, which returns GridSlots or null.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth

@Suppress("UNCHECKED_CAST")
class ComposeContentLambda2(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val type: Int
) : (Any?, Any?) -> Any? {

    constructor(p1: Any?, p2: Any?, function: Function<*>, flags: Int, type: Int) : this(p1, p2, function, type)

    /**
     * The skip tests in branches 1, 6, 9 and the default branch share one rule: when the low two
     * bits of the flags equal 2 and the composer is skipping, skipToGroupEnd is called and nothing
     * is emitted. Any other flag value makes the content run.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            // Branches 0, 2, 3, 4 and 7 never read the incoming flags; they pass a value from
            // ChangedFlags.update instead.
            0 -> ScreenScaffold(
                this.p1 as ScreenModel,
                this.p2 as (Any?) -> Unit,
                this.p3 as () -> Unit,
                p1 as Composer,
                ChangedFlags.update(1)
            )
            1 -> {
                // Example: flags 2 with a skipping composer skips; flags 3, or flags 2 with a
                // non-skipping composer, emits the placeholder.
                if (((p2 as Number).toInt() and 3) != 2 || !(p1 as Composer).skipping) {
                    ComposablePlaceholder(
                        this.p1 as ComposeHostView,
                        this.p2 as HostServices,
                        this.p3 as (Composer, Int) -> Unit,
                        p1 as Composer,
                        0
                    )
                    return Unit
                }
                (p1 as Composer).skipToGroupEnd()
            }
            2 -> {
                ComposeHelpers.Section(
                    this.p1 as ComposableBlock,
                    this.p2 as Modifier,
                    this.p3 as ComposableBlock,
                    p1 as Composer,
                    ChangedFlags.update(391)
                )
                return Unit
            }
            3 -> {
                ComposeApplier(
                    this.p1 as NodeOwner,
                    this.p2 as HostServices,
                    this.p3 as (Composer, Int) -> Unit,
                    p1 as Composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }
            4 -> {
                RichCorpBadges(
                    this.p1 as Modifier,
                    this.p2 as ItemStyle,
                    this.p3 as ComposableBlock,
                    p1 as Composer,
                    ChangedFlags.update(385)
                )
                return Unit
            }
            5 -> {
                // Here the first argument is a Density and the second is constraints, not a
                // composer and flags.
                p1 as Density
                val containerSize = (p2 as LayoutConstraints).value
                var slots: GridSlots? = null
                val leftPadding = androidx.compose.foundation.layout.a.f(this.p1 as ContentPadding, LayoutDirection.Ltr)
                val horizontalPadding = leftPadding + androidx.compose.foundation.layout.a.e(this.p1 as ContentPadding, LayoutDirection.Ltr)
                // An unbounded max width cannot be split into columns, so the error is reported
                // and slots stays null, which is what this branch then returns.
                if (LayoutConstraints.maxWidth(containerSize) == Int.MAX_VALUE) {
                    Logger2.reportError("LazyVerticalGrid's width should be bound by parent.")
                } else {
                    // Usable width is the max width minus the padding total, rounded to whole
                    // pixels.
                    val availableWidth = LayoutConstraints.maxWidth(containerSize) - p1.roundToPx(horizontalPadding)
                    val layoutState = this.p2 as LayoutState
                    val spacing = p1.roundToPx((this.p3 as ListState2).spacing())
                    val columns = layoutState.count
                    // Spacing goes only between columns, so there are columns - 1 gaps.
                    val totalSpacing = spacing * (columns - 1)
                    val mainAxisSize = availableWidth - totalSpacing
                    // Divide a largura entre as colunas; o resto vai para as primeiras.
                    val baseSize = mainAxisSize / layoutState.count
                    // Example: availableWidth 100, spacing 4 and 3 columns give totalSpacing 8,
                    // mainAxisSize 92, baseSize 30 and remainder 2, so the sizes are 31, 31, 30.
                    val remainder = mainAxisSize % layoutState.count
                    val sizes = ArrayList<Int>(columns)
                    var i = 0
                    while (i < columns) {
                        sizes.add(baseSize + (if (i < remainder) 1 else 0))
                        i++
                    }
                    val sizesArray = sizes.toIntArray()
                    // pos is handed to ListState2.layout along with the sizes, and that same array
                    // is then stored in GridSlots.
                    val pos = IntArray(sizesArray.size)
                    (this.p3 as ListState2).layout(
                        p1, availableWidth, sizesArray,
                        LayoutDirection.Ltr, pos
                    )
                    slots = GridSlots(sizesArray, pos, 4)
                }
                return slots
            }
            6 -> {
                // Branch 6 emits its node inline, using the measure policy from
                // LayoutComposables.columnPolicy with top arrangement and start alignment.
                if (((p2 as Number).toInt() and 3) == 2 && (p1 as Composer).skipping) {
                    (p1 as Composer).skipToGroupEnd()
                    return Unit
                }
                // The captured modifier is wrapped twice and then given the shape from the
                // captured ShapeHolder.
                val modifier = CommonUtils2.applyShape(
                    androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.layout.a.l(
                            this.p1 as Modifier,
                            0.0f,
                            8.0f,
                            1
                        )
                    ),
                    this.p2 as ShapeHolder
                )
                val content = this.p3 as ComposableBlock
                val measurePolicy = LayoutComposables.columnPolicy(
                    Arrangements.top,
                    Alignments.start,
                    p1 as Composer,
                    0
                )
                val compositeKeyHash = (p1 as Composer).compositeKeyHash
                val localMap = p1.currentCompositionLocalMap
                val materializedModifier = ComposeHelpers.materialize(p1, modifier)
                val factory = ComposeNodeSetters.factory
                // The steps must keep this order: start the reusable node, create it when
                // inserting or reuse the existing one, apply the setters, emit the children, then
                // close with end(true).
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                ComposeSetter.set(p1, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeSetter.set(p1, localMap, ComposeNodeSetters.setLocalMap)
                val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from it, so unchanged passes skip the write.
                if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                    GroupUpdater.update(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSetter.set(p1, materializedModifier, ComposeNodeSetters.setModifier)
                // Content runs before end(true), so whatever it emits is placed inside this node.
                content.invoke(ColumnContentScope.INSTANCE, p1, 6)
                p1.end(true)
                return Unit
            }
            7 -> {
                AnimatedListItem(
                    this.p1 as ViewTreeHolder,
                    this.p2 as ListItem,
                    this.p3 as ComposableBlock,
                    p1 as Composer,
                    ChangedFlags.update(385)
                )
                return Unit
            }
            // The first argument is read as a number and turned into a Float for
            // OffsetUpdateBlock, which is launched in the captured scope; the launch result is
            // dropped and Unit is returned.
            8 -> CoroutineLauncher.launch(
                this.p1 as CoroutineScope,
                null,
                null,
                OffsetUpdateBlock(
                    (p1 as Number).toFloat(),
                    this.p2 as SemanticsPropertyMap,
                    this.p3 as ViewTreeHolder,
                    null
                ),
                3
            )
            9 -> {
                val styledText = this.p3 as ComposableBlock
                val s = this.p2 as Function2<Composer, Int, Unit>
                val backdrop = this.p1 as ComposableBlock
                if (((p2 as Number).toInt() and 3) != 2 || !(p1 as Composer).skipping) {
                    val alpha = BaseModifier.INSTANCE.fillMaxWidth(1.0f)
                    val composer = p1 as Composer
                    // `or` is used instead of `||`, so all three changed calls run every time,
                    // even when an earlier one is already true.
                    val sChanged = composer.changed(backdrop) or composer.changed(s) or composer.changed(styledText)
                    var nextValue = composer.rememberedValue()
                    // LayeredContent is rebuilt when any of the three blocks changed or nothing is
                    // remembered yet, and then stored so later passes reuse it.
                    if (sChanged || nextValue === EmptyValue.EMPTY) {
                        nextValue = LayeredContent(backdrop, s, styledText)
                        composer.updateRememberedValue(nextValue)
                    }
                    ComposeWidgets.AspectRatioBox(alpha, nextValue as Function2<Composer, Int, Unit>, composer, 6, 0)
                } else {
                    (p1 as Composer).skipToGroupEnd()
                }
            }
            else -> {
                // The default branch emits a node the same way branch 6 does, but with a top-start
                // box policy and a modifier that draws through ContainerDrawLambda, which gets a
                // provider over the captured StateHolder and the captured padding.
                if (((p2 as Number).toInt() and 3) != 2 || !(p1 as Composer).skipping) {
                    val holder = this.p1 as StateHolder
                    val wrapper = StateValueProvider(holder)
                    val alignment = androidx.compose.ui.layout.a.c(BaseModifier.INSTANCE, "Container")
                    val borderedModifier = androidx.compose.ui.draw.a.c(
                        alignment,
                        ContainerDrawLambda(wrapper, this.p2 as ContentPadding, 3)
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)
                    val compositeKeyHash = (p1 as Composer).compositeKeyHash
                    val localMap = p1.currentCompositionLocalMap
                    val materializedModifier = ComposeHelpers.materialize(p1, borderedModifier)
                    val factory = ComposeNodeSetters.factory
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    ComposeSetter.set(p1, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeSetter.set(p1, localMap, ComposeNodeSetters.setLocalMap)
                    val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        GroupUpdater.update(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeSetter.set(p1, materializedModifier, ComposeNodeSetters.setModifier)
                    (this.p3 as Function2<Composer, Int, Unit>).invoke(p1, 0)
                    p1.end(true)
                    return Unit
                }
                (p1 as Composer).skipToGroupEnd()
            }
        }
        return Unit
    }
}
