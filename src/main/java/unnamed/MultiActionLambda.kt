/*
 * A zero-argument function that picks one of 23 small actions by kind and runs it on the two
 * stored values, first and second, casting each to the types that branch expects. Most branches
 * return Unit. Others return true, the key handler's result, a built item provider, annotated
 * text, bounds or a packed point. The primary constructor must be given values matching the chosen
 * kind, since any mismatch makes invoke throw ClassCastException.
 */
package unnamed

import android.os.Build
import android.view.KeyEvent
import android.view.accessibility.AccessibilityManager
import kotlin.jvm.internal.TypeIntrinsics
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MultiActionLambda(val first: Any?, val second: Any?, val kind: Int) : () -> Any? {

    /**
     * Ignores flag and selects kind 17, which removes the item from the watcher.
     */
    constructor(watcher: ItemWatcher, item: TrackedItem, flag: Boolean) : this(watcher, item, 17)

    /**
     * Ignores source and selects kind 22, which has no branch of its own and so reaches the final
     * else branch that hands a loaded payload to the consumer.
     */
    constructor(source: StyledTextSource, box: StateBox, consumer: PayloadConsumer) : this(box, consumer, 22)

    override fun invoke(): Any? = when (kind) {
        // Unregisters the state listener from the accessibility manager, then the touch
        // exploration listener if one is held. The services listener is removed only on API 33 and
        // above, where that callback exists.
        0 -> run {
            val scope = first as AccessibilityListeners
            val boundaries = second as AccessibilityManager
            boundaries.removeAccessibilityStateChangeListener(scope)
            val touchExplorationListener = scope.touchExplorationListener
            if (touchExplorationListener != null) {
                boundaries.removeTouchExplorationStateChangeListener(touchExplorationListener)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                val serviceListWrapper = scope.servicesListener
                if (serviceListWrapper != null) {
                    Api33Accessibility.removeServicesListener(boundaries, ListenerCasts.asServicesListener(serviceListWrapper))
                }
            }
            Unit
        }
        // When the anchors give a non-NaN position for second, it snaps the offset there, zeroes
        // the speed and clears the drag target. The current value is set to second in either case.
        1 -> run {
            val state = first as AnchoredState
            val shape = state.dragScope
            val targetCorner = state.anchors().positionOf(second)
            if (!targetCorner.isNaN()) {
                val animatables = shape.state
                animatables.offsetValue.setFloat(targetCorner)
                animatables.speedValue.setFloat(0f)
                state.setDragTarget(null)
            }
            state.setCurrent(second)
            Unit
        }
        // Delegates the key event to the host view and returns whatever the handler returns.
        2 -> HostView.handleKey(first as HostView, second as KeyEvent)
        // Detaches an embedded view holder. It removes the view from the handler's layout, removes
        // the holder from the holder-to-node map, and then uses the node that removal returned to
        // drop the reverse entry. The holder-to-node removal must come first, because its return
        // value is the key for the reverse map.
        3 -> run {
            val drawScope = first as HostView
            val size = second as EmbeddedViewHolder
            drawScope.`getAndroidViewsHandler$ui_release`().removeViewInLayout(size)
            val layoutNode = drawScope.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
            val componentNode = drawScope.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(size)
            TypeIntrinsics.asMutableMap(layoutNode).remove(componentNode)
            // Resets importantForAccessibility to 0, the platform's auto mode.
            size.importantForAccessibility = 0
            Unit
        }
        // Measures how far each scroll range moved since the last call and, on any movement,
        // refreshes accessibility bounds and reports the change. The last seen values are stored
        // at the end for each range that exists, so the next call measures from here.
        4 -> run {
            val job = second as AccessibilityBridge
            val state = first as ScrollObservation
            val positionXAnimatable = state.horizontalRange
            val positionYAnimatable = state.verticalRange
            val currentX = state.lastX
            val currentY = state.lastY
            // A missing range or a missing previous value counts as no movement; with lastX 10 and
            // a current value of 25, proposedX is 15.
            val proposedX = if (positionXAnimatable != null && currentX != null) {
                (positionXAnimatable.valueProvider.invoke() as Number).toFloat() - currentX
            } else {
                0f
            }
            val proposedY = if (positionYAnimatable != null && currentY != null) {
                (positionYAnimatable.valueProvider.invoke() as Number).toFloat() - currentY
            } else {
                0f
            }
            if (proposedX != 0f || proposedY != 0f) {
                // The focused node's bounds are refreshed first; the observed node is looked up
                // again after invalidate for the range bookkeeping.
                val hoveredId = job.semanticsIdFor(state.semanticsNodeId)
                val hoveredSemNode = job.currentNodes().lookup(job.focusedId) as SemanticsEntry?
                if (hoveredSemNode != null) {
                    try {
                        val boundsProvider = job.focusedInfo
                        if (boundsProvider != null) {
                            val rect = job.screenBoundsOf(hoveredSemNode)
                            boundsProvider.info.setBoundsInScreen(rect)
                        }
                    } catch (ignored: IllegalStateException) {
                    }
                }
                job.view.invalidate()
                val currentHoverSem = job.currentNodes().lookup(hoveredId) as SemanticsEntry?
                if (currentHoverSem != null) {
                    val wrappedNode = currentHoverSem.node
                    if (wrappedNode != null) {
                        val modifierNode = wrappedNode.layoutNode
                        if (modifierNode != null) {
                            if (positionXAnimatable != null) {
                                job.horizontalRanges.store(hoveredId, positionXAnimatable)
                            }
                            if (positionYAnimatable != null) {
                                job.verticalRanges.store(hoveredId, positionYAnimatable)
                            }
                            job.notifySubtreeChanged(modifierNode)
                        }
                    }
                }
            }
            if (positionXAnimatable != null) {
                state.lastX = positionXAnimatable.valueProvider.invoke() as Float?
            }
            if (positionYAnimatable != null) {
                state.lastY = positionYAnimatable.valueProvider.invoke() as Float?
            }
            Unit
        }
        5 -> run {
            val chain = first as Receiver
            chain.accept(second)
            Unit
        }
        // Writes the field value into the observable state only when its selection range or
        // composition differs from the stored value, so an unchanged selection causes no state
        // write.
        6 -> run {
            val state = first as FieldValue
            val target = second as ObservableState
            if (!TextRanges.isSame(state.selection, (target.value as FieldValue).selection) ||
                state.composition != (target.value as FieldValue).composition
            ) {
                target.value = state
            }
            Unit
        }
        // With no transforms, it reuses the cached text. Otherwise it seeds a builder with the
        // source text and applies every transform in order through one builder scope. The result
        // is cached and returned, and second is returned instead when data is null or the result
        // is null.
        7 -> run {
            val data = first as StyledTextSource?
            if (data != null) {
                val composition = data.transforms
                val composed = if (composition.isEmpty()) {
                    data.cached
                } else {
                    val builder = AnnotatedBuilder()
                    builder.append(data.text)
                    val scope = BuilderScope(builder)
                    val n = composition.size
                    var i = 0
                    while (i < n) {
                        val op = composition[i] as (Any?) -> Any?
                        op.invoke(scope)
                        i++
                    }
                    builder.build()
                }
                data.cached = composed
                if (composed != null) {
                    return@run composed
                }
            }
            second as AnnotatedText?
        }
        8 -> run {
            val holder = first as CallbackHolder
            holder.onEvent.invoke(second as EventData)
            Unit
        }
        // Fires onAction with a KeyboardAction built from the config's action code, then returns
        // true.
        9 -> run {
            val transcriptTab = first as FieldState
            val langParams = second as KeyboardConfig
            transcriptTab.onAction.invoke(KeyboardAction(langParams.actionCode))
            true
        }
        10 -> run {
            val stateHolder = first as ItemTracker
            stateHolder.detach(second as TrackedItem, false)
            Unit
        }
        11 -> run {
            val toggle = first as ClickAction
            // Runs the click action and returns true.
            toggle.invoke()
            if ("PrimaryNotEditable" == "PrimaryEditable") {
                val focus = second as FocusHandle?
                if (focus != null) {
                    (focus as FocusHandleImpl).requestFocus()
                }
            }
            true
        }
        // Takes the placement scope from the outer coordinator, falling back to the owning host
        // view's scope when there is none. The placeable is then placed at the requested position
        // plus its apparent offset with the requested zIndex, and the layer block is passed
        // through when present.
        12 -> run {
            val request = first as LookaheadPass
            val scope = request.placeable().outer?.placementScope
                ?: (LayoutOwners.ownerOf(request.layoutNode) as HostView).placementScope
            val coordinates = second as PlacementRequest
            val owner = coordinates.layerBlock
            if (owner == null) {
                val placeable = request.placeable()
                val position = coordinates.position
                val zIndex = coordinates.zIndex
                PlacingScope.attach(placeable, scope)
                placeable.placeAt(Offsets.add(position, placeable.apparentOffset), zIndex, null)
            } else {
                val placeable = request.placeable()
                val position = coordinates.position
                val zIndex = coordinates.zIndex
                PlacingScope.attach(placeable, scope)
                placeable.placeAt(Offsets.add(position, placeable.apparentOffset), zIndex, owner)
            }
            Unit
        }
        // Builds a list item provider from the derived content and a key index over the list's
        // nearestRange value; kind 14 does the same for the pager.
        13 -> run {
            val propFrame = (first as DerivedValue).value as ItemProvider
            val call = second as ScrollListState
            val newFrame = RangeKeyIndex(call.scrollPosition.nearestRange.value as IntRange, propFrame)
            ListItemProvider(call, propFrame, newFrame)
        }
        14 -> run {
            val call = (first as DerivedValue).value as PagerContent
            val scene = second as CarouselState
            val newFrame = RangeKeyIndex((scene.position.rangeState as RangeState).value as IntRange, call)
            PagerItemProvider(scene, call, newFrame)
        }
        // Calls the source's placement callback, if any, with placement info wrapping second.
        15 -> run {
            val ic = first as PlacementCallbacks
            val gestureCall = ic.source.placementCallback()
            if (gestureCall != null) {
                val render = second as LayoutScopeNode
                gestureCall.invoke(PlacementInfo(render))
            }
            Unit
        }
        // Starts a panel task in the given scope only if the anchor state's confirmValueChange
        // accepts PartiallyExpanded, and returns true either way.
        16 -> run {
            val scope = first as BottomPanelState
            if (scope.anchorState.confirmValueChange.invoke(PanelValue.PartiallyExpanded) as Boolean) {
                TaskLauncher.start(second as TaskScope, null, null, PanelTask(scope, null, 5), 3)
            }
            true
        }
        17 -> run {
            val weighting = first as ItemWatcher
            val scope = second as TrackedItem
            weighting.remove(scope)
            Unit
        }
        // Records every occupied element of the slot set by walking the metadata words from the
        // first to index size - 2.
        18 -> run {
            val call = first as MutableSlotSet
            val probe = second as ChangeSink
            val keys = call.elements
            val values = call.metadata
            val probeCache = values.size - 2
            if (probeCache >= 0) {
                var sigIndex = 0
                // Each metadata word describes 8 slots; a byte below 0x80 marks an occupied slot
                while (true) {
                    var slots = values[sigIndex]
                    // The expression equals the high-bit mask only when every byte has its high
                    // bit set and its low bit clear, so a word made only of such bytes is skipped
                    // without a byte scan.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every word before probeCache and 7 for the word at
                        // probeCache; for example, sigIndex 0 with probeCache 2 gives 8, and
                        // sigIndex 2 gives 7.
                        val selectableSlots = 8 - ((sigIndex - probeCache).inv() ushr 31)
                        var slotBits = 0
                        while (slotBits < selectableSlots) {
                            if ((slots and 0xffL) < 128L) {
                                // The element index is the word index times 8 plus the byte
                                // position; word 1, byte 3 maps to element 11.
                                val windowIndex = (sigIndex shl 3) + slotBits
                                (probe as ChangeRecorder).record(keys[windowIndex])
                            }
                            slots = slots shr 8
                            slotBits++
                        }
                        // Only the last word scans fewer than 8 bytes, so a short count ends the
                        // walk after it.
                        if (selectableSlots != 8) break
                    }
                    if (sigIndex == probeCache) break
                    sigIndex++
                }
            }
            Unit
        }
        // Returns the given bounds unchanged when present. Otherwise it returns bounds at origin 0
        // with the node's size when the node is attached, and null when it is not.
        19 -> run {
            val state = first as Bounds?
            if (state == null) {
                val node = (second as MeasuredNode).takeIf { value -> value.isAttached() }
                node?.let { cached -> BoundsFactory.of(0L, Geometry.toSize(cached.size)) }
            } else {
                state
            }
        }
        // When the entry is not the tracker's current one, it removes the entries the filter
        // matches and detaches the observer from its owner, if both exist.
        20 -> run {
            val chain = first as RouteEntry
            val handler = second as EntryTracker
            if (chain != handler.current) {
                handler.entries.removeAll(EntryFilter(chain, 1))
                val trackedRouter = handler.observer
                if (trackedRouter != null) {
                    val trackedAdapter = trackedRouter.owner
                    if (trackedAdapter != null) {
                        trackedAdapter.detach(trackedRouter, null)
                    }
                }
            }
            Unit
        }
        // Computes a point on the text line that holds the selection edge chosen by the dragged
        // handle. Its x is the drag position clamped to that line's horizontal extent, and its y
        // is the line's vertical middle.
        21 -> run {
            val textLayoutResultProxy = first as SelectionController
            val index = ((second as ObservableState).value as IntSizeValue).raw
            val proxy = textLayoutResultProxy.currentDragPosition()
            // Returned unchanged when there is no drag position, the text is empty, no handle is
            // dragged, there is no layout, or the drag strays too far.
            var position = 9205357640488583168L
            if (proxy != null) {
                val single = proxy.packed
                val module = textLayoutResultProxy.fieldState
                val wrapped = if (module != null) module.textDelegate.text else null
                if (wrapped != null && wrapped.string.length != 0) {
                    val selectedTextAnchor = textLayoutResultProxy.draggingHandle.value as HandleKind?
                    val mapping = if (selectedTextAnchor == null) {
                        -1
                    } else {
                        HandleMappings.`$EnumSwitchMapping$0`[selectedTextAnchor.ordinal]
                    }
                    if (mapping != -1) {
                        val raw = when (mapping) {
                            // Mappings 1 and 2 read the selection's high 32 bits and mapping 3 its
                            // low 32 bits; a selection packed as (3 shl 32) or 7 gives 3 or 7.
                            1, 2 -> textLayoutResultProxy.fieldValue().selection shr 32
                            3 -> textLayoutResultProxy.fieldValue().selection and 0xffffffffL
                            else -> {
                                Failures.noWhenBranch()
                                return@run null
                            }
                        }
                        val offset = raw.toInt()
                        val result = textLayoutResultProxy.fieldState?.layoutResult()
                        if (result != null) {
                            val textObj = textLayoutResultProxy.fieldState?.textDelegate?.text
                            if (textObj != null) {
                                // The selection offset is mapped to display space and clamped to
                                // the text length, so it cannot fall outside the text.
                                val pos = textLayoutResultProxy.offsetMapping.mapToDisplay(offset)
                                    .coerceIn(0, textObj.string.length)
                                val x = PointValue.xOf(result.toLocal(single))
                                val layout = result.result
                                val line = layout.lineOf(pos)
                                val paragraphs = layout.paragraphs
                                val left = layout.lineLeft(line)
                                val right = layout.lineRight(line)
                                val clampedX = x.coerceIn(min(left, right), max(left, right))
                                // The point is kept when index is zero or the drag x lies within
                                // half of index's high 32 bits from the clamped x. With a width of
                                // 41, integer halving allows up to 20 units outside the line.
                                if (IntSizeValue.same(index, 0L) || !(abs(x - clampedX) > (index shr 32).toInt() / 2)) {
                                    val top = paragraphs.lineTop(line)
                                    // The y value is top + (bottom - top) / 2; a line with top 10
                                    // and bottom 30 gives 20.
                                    position = Geometry.offset(clampedX, (paragraphs.lineBottom(line) - top) / 2.0f + top)
                                }
                            }
                        }
                    }
                }
            }
            PointValue(position)
        }
        else -> run {
            // Handles kind 22 and any kind without its own branch. It passes the payload to the
            // consumer only when the box holds a LoadedState, and ignores an
            // IllegalArgumentException thrown by the consumer.
            val stateHolder = (first as StateBox).content as LoadState?
            val config = second as PayloadConsumer
            if (stateHolder is LoadedState) {
                try {
                    config.accept(stateHolder.payload)
                } catch (ignored: IllegalArgumentException) {
                }
            }
            Unit
        }
    }
}
