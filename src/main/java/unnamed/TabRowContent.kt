/*
 * Serves as both halves of a horizontally scrolling tab row, and variant picks which one. Variant
 * 1 is the composable body: it remembers a coroutine scope, a TabScroller built from the scroll
 * state and that scope, and a variant 0 instance holding the tab inputs. It then hands that
 * instance to SubcomposeHost.layout as its measure block. Variant 0 runs during measurement: it
 * subcomposes the tabs, measures them against the tallest tab's height, adds spacing on both sides
 * to their widths, and returns a layout whose TabPlacement positions the tabs and the indicator.
 * Which fields matter depends on the constructor that was used.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

class TabRowContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Set to 0 by the first constructor (the measure block) and to 1 by the second (the composable
     * body); invoke dispatches on it.
     */
    @JvmField val variant: Int
    @JvmField val spacing: Float
    @JvmField val tabsContent: ComposableContent?
    @JvmField val indicatorContent: ComposableContent?
    @JvmField val tabRenderer: Any?
    @JvmField val selectedIndex: Int
    @JvmField val selectedTab: Function3<*, *, *, *>?

    constructor(
        spacing: Float,
        tabsContent: ComposableContent?,
        indicatorContent: ComposableContent?,
        tabRenderer: TabScroller?,
        selectedIndex: Int,
        selectedTab: Function3<*, *, *, *>?,
    ) : super(2) {
        // In this variant tabRenderer holds a TabScroller, which the measure block casts back and
        // passes on to TabPlacement.
        variant = 0
        this.spacing = spacing
        this.tabsContent = tabsContent
        this.indicatorContent = indicatorContent
        this.tabRenderer = tabRenderer
        this.selectedIndex = selectedIndex
        this.selectedTab = selectedTab
    }

    constructor(
        tabRenderer: ScrollPositionState?,
        spacing: Float,
        tabsContent: ComposableContent?,
        indicatorContent: ComposableContent?,
        selectedTab: Function3<*, *, *, *>?,
        selectedIndex: Int,
    ) : super(2) {
        variant = 1
        // In this variant tabRenderer holds the ScrollPositionState that invoke reads to build the
        // scroller and the scroll modifier.
        this.tabRenderer = tabRenderer
        this.spacing = spacing
        this.tabsContent = tabsContent
        this.indicatorContent = indicatorContent
        this.selectedTab = selectedTab
        this.selectedIndex = selectedIndex
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val measure = p1 as MeasureContext
                val constraints = (p2 as SpacingValue).value
                val tabDefaults = TabStyleDefaults.current
                val minH = measure.toPx(90f)
                val splitH = measure.toPx(spacing)
                val tabPlaceables = measure.subcompose(TabSlots.Tabs, tabsContent)
                var contentH = 0
                // Finds the tallest intrinsic height over all tabs, measured with unbounded width.
                // With no tabs it stays 0, and so does the layout height.
                for (i in tabPlaceables.indices) {
                    contentH = Math.max(contentH, (tabPlaceables[i] as MeasurableItem).maxHeight(Int.MAX_VALUE))
                }
                val finalH = contentH
                // minH (90 converted to px) and finalH feed the tab constraints, so every tab is
                // measured against the same height.
                val tabConstraints = SpacingValue.copy(minH, constraints, 0, finalH, finalH, 2)
                val tabMeasured = ArrayList<MeasuredItem>()
                val tabMinWidths = ArrayList<DpWrapper>()
                for (i in tabPlaceables.indices) {
                    val measurable = tabPlaceables[i] as MeasurableItem
                    val placeable = measurable.measure(tabConstraints)
                    // This is the per-tab width later passed to TabPlacement: the smaller of the
                    // intrinsic minimum width and the measured width, converted to dp, minus twice
                    // the horizontal padding.
                    val minWidth = measure.toDp(
                        Math.min(measurable.minWidth(placeable.height), placeable.width)
                    ) - TabMetrics.horizontalPadding * 2f
                    tabMeasured.add(placeable)
                    tabMinWidths.add(DpWrapper(minWidth))
                }
                // The total width adds spacing on both sides; for example, splitH 16 with tabs 100
                // and 120 wide gives 32 + 220 = 252.
                var totalWidth = splitH * 2
                for (i in tabMeasured.indices) {
                    totalWidth += tabMeasured[i].width
                }
                val finalW = totalWidth
                return LayoutResults.layout(measure, finalW, finalH, TabPlacement(
                    splitH, tabMeasured, measure, indicatorContent,
                    tabRenderer as TabScroller?, selectedIndex, tabMinWidths, constraints,
                    finalW, finalH, selectedTab,
                ))
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val scrollState = tabRenderer as ScrollPositionState?
                if ((changed and 3) == 2 && (composer as Composer).canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val cmp = composer as Composer
                    var scopeHolder = cmp.rememberedValue()
                    val empty = Remembered.EMPTY
                    // The scope is created only while the slot still holds EMPTY, on the first
                    // composition, and is kept after that.
                    if (scopeHolder === empty) {
                        val scope = CoroutineScopes.create(EmptyCoroutineContext, cmp)
                        val holder = CoroutineScopeHolder(scope)
                        cmp.updateRememberedValue(holder)
                        scopeHolder = holder
                    }
                    val coroutineScope = (scopeHolder as CoroutineScopeHolder).scope
                    // The non-short-circuit or makes both change checks run and record their state
                    // on every composition.
                    val scrollerChanged = cmp.changedObject(scrollState) or cmp.changedObject(coroutineScope)
                    var scroller = cmp.rememberedValue()
                    if (scrollerChanged || scroller === empty) {
                        scroller = TabScroller(scrollState, coroutineScope)
                        cmp.updateRememberedValue(scroller)
                    }
                    val tabScroller = scroller as TabScroller
                    val containerModifier = ModifierWrappers.wrap(
                        SemanticsModifiers.semantics(
                            UiExtensions.scrollWith(
                                androidx.compose.foundation.layout.d.r(
                                    BaseModifier.empty.fillMaxWidth(1f),
                                    Alignments.verticalForWrap,
                                ),
                                scrollState,
                            ),
                            false,
                            SemanticsBlocks.tabRow,
                        )
                    )
                    // Any change among these inputs rebuilds the measure block. Otherwise the
                    // remembered instance is reused, so the layout receives the same object as
                    // before.
                    val needsRebuild = cmp.changedFloat(spacing) or
                        cmp.changedObject(tabsContent) or
                        cmp.changedObject(indicatorContent) or
                        cmp.changedObject(selectedTab) or
                        cmp.changedInstance(tabScroller) or
                        cmp.changedInt(selectedIndex)
                    var content = cmp.rememberedValue()
                    if (needsRebuild || content === empty) {
                        content = TabRowContent(
                            spacing, tabsContent, indicatorContent, tabScroller,
                            selectedIndex, selectedTab,
                        )
                        cmp.updateRememberedValue(content)
                    }
                    // content is the variant 0 instance, which the layout calls later with the
                    // measure scope and the constraints.
                    SubcomposeHost.layout(containerModifier, content as Function2<*, *, *>, cmp, 0, 0)
                }
                return Unit
            }
        }
    }
}
