/*
 * Emits the content of a modal bottom sheet in Compose, as a two-argument composable function
 * object whose mode picks one of two paths. Mode 0 forwards the captured arguments to
 * ScreenContent. Any other mode builds a full-width column node: its modifier carries content
 * insets and a graphics-layer block tied to the sheet's Animatable. Inside the column it puts an
 * optional drag-handle box with accessibility actions, then the sheet content. Node and group
 * starts and ends must stay paired in the order written.
 */
package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * The field names do not match what each constructor stores in them; the secondary constructors
 * decide which argument lands in which field, and invoke casts each field back by position.
 */
class BottomSheetLambda private constructor(
    val mode: Int,
    val content: Any,
    val state: Any,
    val function: Any?,
    val onExpand: Any,
    val onDismiss: Any,
    val bottomSheetState: Any,
    val sheetContent: Any
) : (Any, Any) -> Any {

    constructor(
        content: Any,
        modifier: Modifier,
        onChange: Function1<*, *>,
        density: DensityScope,
        label: String,
        onSelect: Function1<*, *>,
        body: ComposableLambda,
        changed: Int
    ) : this(0, content, modifier, onChange, density, onSelect, label, body)

    constructor(
        content: Function2<*, *, *>,
        sheetState: Animatable,
        dragHandle: Function2<*, *, *>?,
        state: BottomSheetState,
        dismissRequest: Function0<*>,
        scope: RememberedScope,
        sheetContent: ComposableLambda
    ) : this(1, content, sheetState, dragHandle, dismissRequest, state, scope, sheetContent)

    /**
     * The first parameter is always the Composer; in the sheet path the second parameter carries
     * the changed flags as a Number.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            // In mode 0, state holds the Modifier, function the onChange, onExpand the density,
            // onDismiss the onSelect and bottomSheetState the label; each is cast back before
            // ScreenContent is called.
            0 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1597825)
                ScreenContent(
                    content,
                    state as Modifier,
                    function as Function1<*, *>,
                    onExpand as DensityScope,
                    bottomSheetState as String,
                    onDismiss as Function1<*, *>,
                    sheetContent as ComposableLambda,
                    composer,
                    changed
                )
                return Unit
            }
        }
        // Every mode other than 0 falls through to here, so only the second constructor's layout
        // is expected to reach this path.
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        val sheetState = state as Animatable
        // Flags whose low two bits equal 2 mean that no argument changed, so a composer that is
        // skipping can jump over the whole group.
        if ((intValue and 3) == 2 && (composer as Composer).isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        // Sheet column: full width, content insets and a graphics layer driven by the sheet state
        val columnModifier = EmptyModifier.INSTANCE.fillMaxWidth(1.0f)
        // content is called as a composable with changed flags 0, and its result is used as the
        // ContentInsets applied to the column.
        val contentInsets = (content as (Composer, Int) -> Any?).invoke(composer, 0) as ContentInsets
        val defaults = ModifierDefaults.DEFAULT
        val insetsModifier = composed(columnModifier, InspectorInfoDefaults.NONE, ComposedFactory(contentInsets, 9))

        val composerImpl = composer as Composer

        val sheetStateChanged = composerImpl.changedInstance(sheetState)
        var layerBlock = composerImpl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // The layer block is rebuilt only when a different Animatable instance arrives or the slot
        // is still empty, so recomposition reuses the same lambda.
        if (sheetStateChanged || layerBlock == empty) {
            layerBlock = SheetLayerBlock(sheetState, 0)
            composerImpl.updateRememberedValue(layerBlock)
        }
        val modBox = androidx.compose.ui.graphics.a.a(insetsModifier, layerBlock as (Any?) -> Unit)

        // In this mode function is the drag handle and may be null, onDismiss holds the
        // BottomSheetState, onExpand the dismiss callback and bottomSheetState the coroutine
        // scope.
        val dragHandle = function as ((Composer, Int) -> Any?)?
        val sheetValue = onDismiss as BottomSheetState
        val dismissRequest = onExpand as () -> Unit
        val scope = bottomSheetState as RememberedScope

        val measurePolicy = columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = materializeModifier(composerImpl, modBox)
        val constructor = UiNodeOperations.CONSTRUCTOR
        // When inserting, a new UI node is created; otherwise the existing node is reused. The
        // updates below then set the measure policy, locals, key hash and modifier on it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodeOperations.SET_MEASURE_POLICY
        updateNode(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocals = UiNodeOperations.SET_LOCALS
        updateNode(composerImpl, localMap, setLocals)
        val setKeyHash = UiNodeOperations.SET_COMPOSITE_KEY_HASH
        // The composite key hash is written only on first insertion or when the remembered value
        // differs, which avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = UiNodeOperations.SET_MODIFIER
        updateNode(composerImpl, materializedModifier, setModifier)

        // A replace group wraps the optional drag handle, so it can appear or disappear without
        // shifting the slots of the content that follows.
        composerImpl.startReplaceGroup(-1636564008)
        if (dragHandle != null) {
            val collapseLabel = getString(composerImpl, com.youfan.R.string.m3c_bottom_sheet_collapse_description)
            val dismissLabel = getString(composerImpl, com.youfan.R.string.m3c_bottom_sheet_dismiss_description)
            val expandLabel = getString(composerImpl, com.youfan.R.string.m3c_bottom_sheet_expand_description)
            val centerHorizontally = Alignments.CENTER_HORIZONTALLY
            val element = HorizontalAlignElement(centerHorizontally)
            // Each of the six inputs that the semantics lambda captures is checked, and any change
            // forces a new lambda so that the accessibility actions never use stale labels or
            // callbacks.
            val changed = composerImpl.changed(sheetValue) or composerImpl.changed(dismissLabel) or
                composerImpl.changed(dismissRequest) or composerImpl.changed(expandLabel) or
                composerImpl.changedInstance(scope) or composerImpl.changed(collapseLabel)
            var semanticsBlock = composerImpl.rememberedValue()
            if (changed || semanticsBlock == empty) {
                semanticsBlock = SheetSemanticsLambda(sheetValue, dismissLabel, expandLabel, collapseLabel, dismissRequest, scope, 1)
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            // Drag handle box with merged accessibility actions
            val handleModifier = semantics(element, true, semanticsBlock as (Any?) -> Unit)
            val boxPolicy = boxMeasurePolicy(Alignments.TOP_START, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap()
            val boxModifier = materializeModifier(composerImpl, handleModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            updateNode(composerImpl, boxPolicy, setMeasurePolicy)
            updateNode(composerImpl, boxLocalMap, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            updateNode(composerImpl, boxModifier, setModifier)
            // The drag handle is composed inside the centred box, and end(true) then closes that
            // box node.
            dragHandle.invoke(composerImpl, 0)
            composerImpl.end(true)
        }
        // This closes the replace group opened above and must run whether or not the drag handle
        // was present.
        composerImpl.end(false)

        // Compose sheet content
        (sheetContent as ComposableLambda).invoke(DefaultColumnScope.INSTANCE, composerImpl, 6)
        // This closes the column node started earlier, after the sheet content has been composed
        // in the column scope.
        composerImpl.end(true)

        return Unit
    }
}
