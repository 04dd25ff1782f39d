/*
 * Composable body that lays out a text field inside a scrollable container. It builds one modifier
 * chain from a minimum height, the line limits, a scroll layout that follows the moving selection
 * edge, clipping, text style, the given modifiers and a relocation requester. Then it lays out
 * FieldLayoutContent with that chain. The scroll position carries the previous selection between
 * calls, so each call compares against the last one.
 */
package unnamed

class PlayerOverlayContent2(
    val fieldState: EditorState,
    val style: TextStyleSpec,
    val minLines: Int,
    val maxLines: Int,
    val scrollPosition: ScrollerPosition,
    val value: FieldValue,
    val transformation: TextTransformation,
    val innerModifier: UiModifier,
    val drawModifier: UiModifier,
    val layoutModifier: UiModifier,
    val outerModifier: UiModifier,
    val requester: ViewRequester,
    val manager: SelectionManager,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onLayout: Function1<*, *>,
    val offsetMapping: OffsetTranslator,
    val density: DensityScale
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // When the low two bits of the change flags equal 2 and the composer allows skipping,
        // nothing is rebuilt and the whole group is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val minHeight = (fieldState.minHeightState.value as DpValue).value
            val heightModifier = androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, minHeight, 0.0F, 2)
            val inspector = Inspectors.NONE
            val linesModifier = ModifierFactories.composed(heightModifier, inspector, LineHeightFactory(minLines, maxLines, style))
            val selection = value.selection
            val impl = composer as Composer
            // The layout provider is recreated only when fieldState changed or nothing is
            // remembered yet; otherwise the stored instance is reused across recompositions.
            val stateChanged = impl.changed(fieldState)
            var provider = impl.rememberedValue()
            if (stateChanged || provider === SlotMarkers.EMPTY) {
                provider = StateThunk(fieldState, 8)
                impl.updateRememberedValue(provider)
            }
            val layoutProvider = provider as Function0<*>
            val orientation = scrollPosition.orientationState.value as ScrollOrientation

            // Follow the selection end that moved; if neither moved, follow its lower bound.
            var offset = (selection shr 32).toInt()
            // For example, previous selection (3,3) and new (3,7): the start is unchanged, the end
            // differs, so the offset becomes 7; if both stay (5,5), min gives 5.
            val previous = scrollPosition.previousSelection
            if (offset == (previous shr 32).toInt()) {
                offset = (selection and 0xffffffffL).toInt()
                if (offset == (previous and 0xffffffffL).toInt()) {
                    offset = TextRanges.min(selection)
                }
            }
            // Stored after the comparison so the next call compares against this selection.
            scrollPosition.previousSelection = selection

            val transformed = TransformFilters.filterChecked(transformation, value.text)
            // Ordinal 0 selects vertical scrolling and 1 horizontal; any other ordinal throws.
            val scrollLayout: UiModifier = when (orientation.ordinal) {
                0 -> VerticalScrollLayout(scrollPosition, offset, transformed, layoutProvider)
                1 -> HorizontalScrollLayout(scrollPosition, offset, transformed, layoutProvider)
                else -> throw NoWhenBranchMatchedException()
            }
            // The order of the chain is line limits, clipping, scroll layout, the inner and draw
            // modifiers, then text style, layout and outer modifiers, all wrapped with the
            // requester.
            val fieldModifier = androidx.compose.foundation.relocation.a.a(
                ModifierFactories.composed(
                    ClipModifiers.clipToBounds(linesModifier).then(scrollLayout).then(innerModifier).then(drawModifier),
                    inspector,
                    StyleFactory(style, 7)
                ).then(layoutModifier).then(outerModifier),
                requester
            )
            SimpleLayouts.layout(
                fieldModifier,
                ComposableLambdas.remember(
                    -363167407,
                    FieldLayoutContent(manager, fieldState, enabled, readOnly, onLayout, value, offsetMapping, density, maxLines),
                    impl
                ),
                impl,
                48
            )
        }
    }
}
