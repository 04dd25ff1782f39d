/*
 * Acts as the lookahead-pass coordinator for one layoutNode. It forwards density, font scale,
 * direction, parent data and parents to that node and records its own position and measure result.
 * updateMeasureResult must give it a result before placement: placeAt and setPosition read
 * measureResultOrThrow, which throws while the result is null. On a position change, setPosition
 * invalidates child placement and alignment lines, and calculateOffsetFrom sums stored positions
 * up the lookahead parent chain.
 */
package unnamed

abstract class LookaheadLayoutNode(
    @JvmField val layoutNode: LayoutNode,
) : NodeCoordinator(), Measurable {

    @JvmField
    val lookaheadOwner: LookaheadDelegate = LookaheadDelegate(this)

    @JvmField
    val alignmentLinesCache: LinkedHashMap<Any, Int> = LinkedHashMap()

    /**
     * Stays null until a measure result with alignment lines is first synced. After that, the same
     * map is cleared and refilled.
     */
    @JvmField
    var alignmentLines: LinkedHashMap<Any, Int>? = null

    /**
     * Packed offset compared with IntOffsetUtils.areEqual; zero until the first setPosition.
     */
    @JvmField
    var position: Long = 0L

    @JvmField
    var measureResult: MeasureResult? = null

    override val isLookingAhead: Boolean
        get() = true

    override val hasMeasureResult: Boolean
        get() = measureResult != null

    override val parentData: Any?
        get() = layoutNode.parentData

    override val parent: NodeCoordinator?
        get() = layoutNode.parent?.lookaheadDelegate

    override val parentDelegate: NodeCoordinator?
        get() = layoutNode.lookaheadParent?.lookaheadDelegate

    override val density: Float
        get() = layoutNode.density

    override val fontScale: Float
        get() = layoutNode.fontScale

    override val layoutDirection: LayoutDirection
        get() = layoutNode.layoutOwner.layoutDirection

    override val lookaheadScope: LookaheadScope
        get() = lookaheadOwner

    override val measureResultOrThrow: MeasureResult
        get() = measureResult ?: error(
            "LookaheadDelegate has not been measured yet when measureResult is requested."
        )

    override val owner: Owner
        get() = layoutNode.layoutOwner

    override val placedPosition: Long
        get() = position

    override fun replace() {
        // Re-places at the stored position with zero z-index and no layer block.
        placeAt(position, 0.0f, null)
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        setPosition(position)
        // During an alignment-only placement, the position is still recorded, but children are not
        // placed.
        if (isPlacingForAlignment) {
            return
        }
        layoutChildren()
    }

    open fun layoutChildren() {
        measureResultOrThrow.placeChildren()
    }

    fun setPosition(position: Long) {
        // Invalidation runs only when the offset actually changes, so placing again at the same
        // spot does not invalidate.
        if (!IntOffsetUtils.areEqual(this.position, position)) {
            this.position = position
            val lookaheadPassDelegate = layoutNode.layoutOwner.layoutDelegate.lookaheadPassDelegate
            lookaheadPassDelegate?.invalidateChildrenPlacement()
            NodeCoordinator.invalidateAlignmentLinesFromPositionChange(layoutNode)
        }
        // The placeable is added on every call that is not deferred, whether or not the position
        // changed.
        if (!isDeferredPlacement) {
            addPlaceable(PlaceableResult(measureResultOrThrow, this))
        }
    }

    fun calculateOffsetFrom(
        other: LookaheadLayoutNode,
        includeMinimumTouchTarget: Boolean
    ): Long {
        var offset = 0L
        var coordinator = this
        // other must be this node or one of its lookahead ancestors; otherwise the walk reaches a
        // null parent and the !! throws. For example, this at (5,0) under a parent at (10,0)
        // measured from the grandparent gives (15,0).
        while (coordinator != other) {
            // A position is skipped only when the flag is set and includeMinimumTouchTarget is
            // true.
            if (!coordinator.isPlacedUnderMotionFrameOfReferenceDontUse ||
                !includeMinimumTouchTarget
            ) {
                offset = IntOffsetUtils.plus(offset, coordinator.position)
            }
            coordinator = coordinator.layoutNode.lookaheadParent!!.lookaheadDelegate!!
        }
        return offset
    }

    companion object {
        @JvmStatic
        fun updateMeasureResult(node: LookaheadLayoutNode, value: MeasureResult?) {
            if (value != null) {
                // A null result gives a measured size of zero.
                node.setMeasuredSize(IntSizeUtils.pack(value.width, value.height))
            } else {
                node.setMeasuredSize(0L)
            }
            if (node.measureResult != value && value != null) {
                val savedLines = node.alignmentLines
                // Alignment lines are synced only when one side is non-empty and the two maps
                // differ. The lookahead pass's alignment-line cache is cleared first, and its
                // delegate must not be null here.
                if ((!savedLines.isNullOrEmpty() || value.alignmentLines.isNotEmpty()) &&
                    value.alignmentLines != node.alignmentLines
                ) {
                    node.layoutNode.layoutOwner.layoutDelegate.lookaheadPassDelegate!!.alignmentLines.clearCache()
                    (
                        node.alignmentLines ?: LinkedHashMap<Any, Int>().also {
                            node.alignmentLines = it
                        }
                        ).also {
                        it.clear()
                        it.putAll(value.alignmentLines)
                    }
                }
            }
            // Assigned last, even when value is null, so the comparisons above see the previous
            // result.
            node.measureResult = value
        }
    }
}
