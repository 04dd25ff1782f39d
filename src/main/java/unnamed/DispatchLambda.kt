/*
 * Bundles many small two-argument callbacks into one function class: each instance holds a
 * captured object and a kind number, and invoke switches on the kind, casts the captured object
 * and both arguments to what that branch needs, and runs one behaviour. Branches rerun composable
 * content, test rectangles, compute sheet anchors, chain modifiers, forward snapshot changes and
 * compute alignment offsets. All state lives in the captured object, so the kind must match its
 * type or the casts fail when the callback is called.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.foundation.indication
import androidx.compose.ui.layout.layoutId

class DispatchLambda(
    private val captured: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Drops the middle Int, so both constructors behave the same for the same captured object and
     * kind.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Side-effect branches return Unit; kinds 1, 2 and 17 return a Boolean, kind 11 a Pair,
        // and kind 22 and above an OffsetMath.
        when (kind) {
            0 -> { val updateTransition = p1 as Composer
                   // The group is skipped only when the low two bits of p2 equal 2 and the
                   // composer is skipping: p2 = 2 can skip, p2 = 3 always runs the content.
                   if (((p2 as Number).toInt() and 3) == 2 && updateTransition.skipping) {
                       updateTransition.skipToGroupEnd()
                   } else {
                       val changed = 0
                       ((captured) as ContentLambda).Content(updateTransition, changed)
                   }
                   return Unit }
            1 -> { val adjust = p1 as RectF
                   val parentBounds = p2 as RectF
                   val sourceSingleActor = captured as ExpandFilter
                   val childRectF = fromRectF(adjust)
                   val parentRectF = fromRectF(parentBounds)

                   // Mode 16 accepts any overlap; other modes need the child's centre inside the
                   // parent. Child (0,0,10,10) against parent (8,8,20,20) overlaps, so mode 16
                   // gives true, but its centre (5,5) lies outside, so other modes give false.
                   return when (sourceSingleActor.mode) {
                       16 -> childRectF.overlaps(parentRectF)
                       else -> parentRectF.contains(childRectF.center())
                   } }
            2 -> { val hideState = p1 as SheetValue
                   val showState = p2 as SheetValue
                   val startState = SheetValue.PostExit
                   // True only when both states are PostExit and the captured target's data.hold
                   // is false.
                   return hideState == startState &&
                        showState == startState &&
                        !(captured as TransitionTarget).data.hold }
            // Kinds 3, 5, 6, 7, 8, 10, 15 and 21 ignore p2 and rerun the captured content with
            // updateChangedFlags(1).
            3 -> { val updateTransition = p1 as Composer
                   (captured as ChangedBitsHolder).Content(updateTransition, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            4 -> { val outer = p1 as Modifier
                   val inner = p2 as ModifierElement
                   val composer = captured as Composer
                   // A ModifierProvider's factory is invoked with Modifier.Companion and its
                   // result materialized in this composer; other elements pass through unchanged,
                   // and outer.then keeps earlier elements first.
                   val inner1 = if (inner is ModifierProvider) ComposeHelpers.materialize(composer, (inner.factory as Function3<Modifier, Composer, Int, Modifier>).invoke(Modifier.Companion, composer, 0)) else inner
                   return outer.then(inner1) }
            5 -> { val `$changed` = p1 as Composer
                   EventSinkUi.Content(captured as EventSink, `$changed`, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            6 -> { val `$changed` = p1 as Composer
                   ListStateContent(captured as ListState2, `$changed`, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            7 -> { val updateTransition = p1 as Composer
                   (captured as RestartableContent).Content(updateTransition, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            8 -> { val updateTransition = p1 as Composer
                   (captured as ComposableItem).Content(updateTransition, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            9 -> { val requestedSize = (p2 as PackedOffset).packedValue
                   (captured as FilterItem).onDrag(requestedSize); return Unit }
            10 -> { val `$changed` = p1 as Composer
                    (captured as ComposableEntry).Content(`$changed`, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            11 -> { val sheetContentHost = (p1 as ByteSizeHolder).packedValue
                    val expandedAnchorY = (p2 as ByteSize).packedValue
                    // Hidden is the default result, kept when the target is Hidden or neither
                    // expanded anchor exists.
                    var currentValue = ProfileItem.Hidden
                    val sheetHeight = ByteSize.maxHeight(expandedAnchorY)
                    val sheetState = captured as SheetState
                    val builder = SheetBuilder()
                    SheetConfig(sheetHeight, sheetContentHost, sheetState).invoke(builder)
                    val anchors = builder.anchors
                    val anchor = SheetMap(anchors)
                    when (sheetState.anchoredState.targetState.value) {
                        ProfileItem.Hidden -> { }
                        // Expanded and PartiallyExpanded targets both prefer PartiallyExpanded
                        // when that anchor exists, then Expanded; anchors {Hidden, Expanded} with
                        // target PartiallyExpanded give Expanded.
                        ProfileItem.Expanded -> {
                            currentValue = when {
                                anchors.containsKey(ProfileItem.PartiallyExpanded) -> ProfileItem.PartiallyExpanded
                                anchors.containsKey(ProfileItem.Expanded) -> ProfileItem.Expanded
                                else -> currentValue
                            }
                        }
                        ProfileItem.PartiallyExpanded -> {
                            currentValue = when {
                                anchors.containsKey(ProfileItem.PartiallyExpanded) -> ProfileItem.PartiallyExpanded
                                anchors.containsKey(ProfileItem.Expanded) -> ProfileItem.Expanded
                                else -> currentValue
                            }
                        }
                    }
                    return (anchor to currentValue) }
            12 -> { val `$changed` = p1 as Composer
                    if (((p2 as Number).toInt() and 3) == 2 && `$changed`.skipping) {
                        `$changed`.skipToGroupEnd()
                    } else {
                        // clip precedes indication, so the ripple drawn by the indication stays
                        // inside the shape.
                        BoxLayout.Box(
                            ClipModifiers.clip(Modifier.Companion.layoutId("indicatorRipple"), ShapeKeys.toShape(`$changed`, 5))
                                .indication(captured as IndicatorState.Default, Ripples.rememberRipple(false, 0.0f, 0L, `$changed`, 0, 7)),
                            `$changed`, 0)
                    }
                    return Unit }
            13 -> { val `object` = p1 as DrawCanvas
                    val listener = p2 as DrawLayer?
                    val view2 = captured as NodeCoordinator
                    // An attached node's drawing is passed to observeReads with
                    // onCommitAffectingLayer as the change callback and the skipped flag cleared;
                    // a detached node draws nothing and records the skip.
                    if (view2.layoutNode.isAttached()) { (LayoutNodeOwner.requireOwner(view2.layoutNode) as AndroidComposeView).snapshotObserver.observeReads(view2, NodeCoordinator.onCommitAffectingLayer, ObserveLambda(view2, `object`, listener)); view2.lastLayerDrawingWasSkipped = false } else { view2.lastLayerDrawingWasSkipped = true }; return Unit }
            14 -> { val layoutDirection = (p2 as Number).toInt()
                    val rearrangeableState = captured as ScopeProvider
                    val itemInfo = rearrangeableState.resolveIndex(layoutDirection)
                    rearrangeableState.listState.requestScrollToItem(itemInfo)
                    return Unit }
            15 -> { val `$changed` = p1 as Composer
                    (captured as SkipHolder).Content(`$changed`, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            16 -> { val conditions = p1 as Set<*>
                    val childRecomposers = captured as Recomposer
                    var toResume: CancellableContinuation<Unit?>? = null
                    synchronized(childRecomposers.stateLock) {
                        // Invalidations are recorded only when the state is Idle or later in
                        // RecomposerState order; otherwise the set is dropped.
                        if (childRecomposers.state.value as RecomposerState >= RecomposerState.Idle) {
                            // Only state objects read in composition invalidate it
                            for (value in conditions) {
                                if (value !is Pending || value.isReadIn(1)) childRecomposers.snapshotInvalidations.add(value)
                            }
                            // The continuation from deriveStateLocked is resumed after the
                            // synchronized block, so it never runs while stateLock is held.
                            toResume = childRecomposers.deriveStateLocked()
                        }
                    }
                    toResume?.resumeWith(Result.success(Unit))
                    return Unit }
            17 -> { val newlyConsumed = (p1 as Number).toFloat()
                    val fillSpace = (p2 as Number).toFloat()
                    val state = captured as DragState
                    // The drag job is launched on the state's scope and true is returned at once,
                    // before the job finishes.
                    CoroutineLauncher.launch(state.coroutineScope, null, null, DragJob(state, newlyConsumed, fillSpace, null), 3); return true }
            18 -> { val `$changed` = p1 as Composer
                    if (((p2 as Number).toInt() and 3) == 2 && `$changed`.skipping) {
                        `$changed`.skipToGroupEnd()
                    } else {
                        Text((captured as Holder).label.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, `$changed`, 0, 0, 131070)
                    }
                    return Unit }
            19 -> { val observed = p1 as Set<*>
                    val registration = captured as SourceHolder
                    var isRecompositionInvalidation = false
                    for (value in observed) {
                        // The scan stops at the first value that is not Pending or whose
                        // isReadIn(4) is true; an empty set sends no notification.
                        if (value is Pending) { if (value.isReadIn(4)) isRecompositionInvalidation = true } else { isRecompositionInvalidation = true }
                        if (isRecompositionInvalidation) break
                    }
                    if (isRecompositionInvalidation) { registration.notifyChanged(observed); return Unit }
                    return Unit }
            20 -> { val changed = p1 as Set<Any>
                    val token = captured as CacheHolder
                    val set = token.pendingChanges
                    // Appends the changed set to the pending changes without locking
                    while (true) { val cur = set.get(); val new: Any? = when (cur) { null -> changed; is Set<*> -> listOf(cur, changed); is List<*> -> cur + listOf(changed); else -> { LogsHolder.runtimeError("Unexpected notification"); throw NullPointerException() } }; if (set.compareAndSet(cur, new)) { if (token.drainChanges()) token.onChangedExecutor.invoke(ObserverTask(token, 12)); break } }; return Unit }
            21 -> { val `$changed` = p1 as Composer
                    (captured as ComposableSection).Content(`$changed`, ChangedFlagsUtil.updateChangedFlags(1)); return Unit }
            22 -> { val size = (p1 as ByteSizeHolder).packedValue
                    // The low 32 bits of the packed size are aligned, so 0x0000006400000032 gives
                    // 50; x is fixed at 0.
                    val verticalBias = (captured as Alignment).align(0, (size and 0xFFFFFFFFL).toInt())
                    return OffsetMath(PackedInts.pack(0, verticalBias)) }
            23 -> { val size = (p1 as ByteSizeHolder).packedValue
                    val layoutDirection = p2 as LayoutDirection
                    return OffsetMath((captured as Alignment2).align(0L, size, layoutDirection)) }
            else -> { val size = (p1 as ByteSizeHolder).packedValue
                      val layoutDirection = p2 as LayoutDirection
                      // The high 32 bits are aligned, so 0x0000006400000032 gives 100; y is fixed
                      // at 0.
                      val horizontalBias = (captured as Alignment2Holder).align(0, (size shr 32).toInt(), layoutDirection)
                      return OffsetMath(PackedInts.pack(horizontalBias, 0)) }
        }
    }
}
