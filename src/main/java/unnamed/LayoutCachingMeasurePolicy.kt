/*
 * Measures a text field by laying out its text, and reuses the previous paragraph when the inputs
 * and the relevant constraints have not changed. measure reads the last layout result without
 * observation and either rewraps the old paragraph or builds a new ParagraphLayout. When the
 * output has changed, it publishes it to the state, to onTextLayout and to ViewHelpers, and then
 * sets a minimum height and lays out with the baselines. Both methods need
 * textDelegate.layoutIntrinsics to have run for the current direction.
 */
package unnamed

class LayoutCachingMeasurePolicy(
    val state: TextFieldStateHolder,
    val onTextLayout: (TextLayoutOutput) -> Unit,
    val textLayoutResultProvider: EditingValue,
    val offsetMapping: OffsetMapper,
    val textStyle: DensityProvider,
    val singleLine: Int
) : NodeMeasurePolicy {
    /**
     * Lays out intrinsics for the scope's direction first, then returns the max intrinsic width
     * rounded up, so 120.2 becomes 121; null intrinsics raise an illegal-state error.
     */
    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurables: List<*>, height: Int): Int {
        val state = this.state
        state.textDelegate.layoutIntrinsics(scope.layoutDirection)
        val intrinsics = state.textDelegate.intrinsics
        if (intrinsics != null) {
            return PixelUtils.ceilToInt(intrinsics.maxIntrinsicWidth())
        }
        ErrorHelper.throwIllegalState("layoutIntrinsics must be called first")
        return 0
    }

    override fun measure_3p2s80s(scope: ScreenDataHolder, measurables: List<*>, constraints: Long): MeasureOutcome? {
        val state = this.state
        // The current layout result is read with snapshot read observation suspended, and the
        // finally block restores the previous snapshot state even if the read throws.
        val snapshot = SnapshotHelpers.current()
        val readObserver = if (snapshot != null) snapshot.readObserver() else null
        val previousSnapshot = SnapshotHelpers.makeCurrentNonObservable(snapshot)
        val holder = try {
            state.currentLayoutResult()
        } finally {
            SnapshotHelpers.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        val previousOutput = holder?.output
        val delegate = state.textDelegate
        val layoutDirection = scope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val maxLines = delegate.maxLines
        val output = run layout@{
            if (previousOutput != null) {
                val paragraph = previousOutput.paragraph
                val input = previousOutput.input
                val text = delegate.text
                val style = delegate.style
                val placeholders = delegate.placeholders
                val density = delegate.density
                val fontResolver = delegate.fontResolver
                // the previous layout is reused while nothing that affects it has changed
                if (!paragraph.intrinsics.hasStaleFonts()) {
                    // Reuse needs equal text, style layout, placeholders, line settings, density,
                    // direction, font resolver and minimum width. The max width and height must
                    // also match, unless the text neither wraps nor uses overflow 2, because that
                    // case lays out at unbounded width.
                    val previousConstraints = input.constraints
                    if (input.text == text && input.style.sameLayoutAs(style) && input.placeholders == placeholders
                        && input.maxLines == maxLines && input.softWrap == softWrap && input.overflow == overflow
                        && input.density == density && (input.layoutDirection === layoutDirection
                        && input.fontResolver == fontResolver
                        && ConstraintsUtils.minWidth(constraints) == ConstraintsUtils.minWidth(previousConstraints)
                        && (!softWrap && overflow != 2
                        || ConstraintsUtils.maxWidth(constraints) == ConstraintsUtils.maxWidth(previousConstraints)
                        && ConstraintsUtils.maxHeight(constraints) == ConstraintsUtils.maxHeight(previousConstraints)))) {
                        // The reused input keeps the old values but takes the current style and
                        // the new constraints, and the size is clamped again to those constraints.
                        val reusedInput = LayoutInput(input.text, delegate.style, input.placeholders, input.maxLines,
                            input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontResolver, constraints)
                        val size = ConstraintsFactory.constrain(constraints,
                            GeometryUtils.packSize(PixelUtils.ceilToInt(paragraph.width), PixelUtils.ceilToInt(paragraph.height)))
                        return@layout TextLayoutOutput(reusedInput, paragraph, size)
                    }
                }
            }
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintsUtils.minWidth(constraints)
            // Width is unbounded when the text neither soft-wraps nor uses overflow 2, or when the
            // constraints have no bounded width.
            var maxWidth = if (!softWrap && overflow != 2 || !ConstraintsUtils.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintsUtils.maxWidth(constraints)
            }
            // Without soft wrap, overflow 2 limits the layout to one line.
            val lineLimit = if (!softWrap && overflow == 2) 1 else maxLines
            // When a range of widths is allowed, layout uses the rounded-up max intrinsic width
            // clamped into that range: min 0, max 500 and intrinsic 320.4 give 321.
            if (minWidth != maxWidth) {
                val widthIntrinsics = delegate.intrinsics
                if (widthIntrinsics == null) {
                    ErrorHelper.throwIllegalState("layoutIntrinsics must be called first")
                    return null
                }
                maxWidth = PixelUtils.ceilToInt(widthIntrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = delegate.intrinsics
            if (intrinsics == null) {
                ErrorHelper.throwIllegalState("layoutIntrinsics must be called first")
                return null
            }
            val maxHeight = ConstraintsUtils.maxHeight(constraints)
            // minSize is always 0. Width is capped at 262142 unless it is unbounded, and the
            // height cap comes from maxHeightFor that width, tightened by any bounded maxHeight.
            val minSize = Math.min(0, 262142)
            val cappedWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val heightLimit = ConstraintsFactory.maxHeightFor(if (cappedWidth == Int.MAX_VALUE) minSize else cappedWidth)
            val cappedHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            val paragraphConstraints = ConstraintsFactory.create(minSize, cappedWidth, Math.min(heightLimit, 0), cappedHeight)
            val paragraph = ParagraphLayout(intrinsics, paragraphConstraints, lineLimit, overflow == 2)
            val size = ConstraintsFactory.constrain(constraints,
                GeometryUtils.packSize(PixelUtils.ceilToInt(paragraph.width), PixelUtils.ceilToInt(paragraph.height)))
            val freshInput = LayoutInput(delegate.text, delegate.style, delegate.placeholders, delegate.maxLines,
                delegate.softWrap, delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, constraints)
            TextLayoutOutput(freshInput, paragraph, size)
        }
        val packedSize = output.size
        // The packed size holds the width in the high 32 bits and the height in the low 32, so 100
        // by 40 is 100 shl 32 or 40.
        val (width, height, result) = Triple((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt(), output)
        // Only when the output is not equal to the previous one is it published, layoutStale
        // cleared and the callbacks run.
        if (previousOutput != result) {
            val coordinates = if (holder != null) holder.coordinates else null
            state.layoutResultState.value = LayoutResultProxy(result, coordinates)
            state.layoutStale = false
            onTextLayout.invoke(result)
            ViewHelpers.textLayoutResult(state, textLayoutResultProvider, offsetMapping)
        }
        // In single-line mode the minimum height is the first line's bottom, rounded up and
        // converted to dp; otherwise it is 0.
        val firstLineHeight = if (singleLine == 1) PixelUtils.ceilToInt(result.paragraph.lineBottom(0)) else 0
        val minHeight = textStyle.toDp(firstLineHeight)
        state.minHeightState.value = DpWrapper(minHeight)
        // Baselines are rounded to whole pixels, and placement uses a shared empty block.
        return scope.layout(width, height,
            mapOf(BaselineLines.first to Math.round(result.firstBaseline), BaselineLines.last to Math.round(result.lastBaseline)),
            SharedLambdas.emptyPlacement)
    }
}
