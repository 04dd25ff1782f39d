/*
 * Single-entry cache for horizontal positions of text offsets. The key combines the offset,
 * whether the primary or secondary position was asked for, and whether the offset sits on a line
 * edge. The second constructor instead wraps a suspend function whose results are summed into
 * cachedValue.
 */
package unnamed

class LineOffsetCache {
    val source: Any
    var cacheKey: Int = -1
    var cachedValue: Float = 0f

    constructor(textLayoutState: TextLayoutData) {
        this.source = textLayoutState
        this.cacheKey = -1
    }

    constructor(cacheKey: Int, source: SuspendFloatFunction) {
        this.cacheKey = cacheKey
        this.source = source
    }

    fun resolveOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layoutState = source as TextLayoutData
        var kind = 0
        
        var atBoundary = false
        // Line-edge detection runs only for upstream queries; otherwise atBoundary stays false.
        if (upstream) {
            val line = LayoutHelpers.lineForOffset(layoutState.layout, offset, upstream)
            val lineStart = layoutState.layout.getLineStart(line)
            val lineEnd = layoutState.lineEnd(line)
            atBoundary = (offset == lineStart || offset == lineEnd)
        }

        val base = offset * 4
        if (primary) {
            kind = if (atBoundary) 0 else 1
        } else {
            kind = if (atBoundary) 2 else 3
        }
        // The key packs the offset and two flags: offset 5, secondary, not at an edge gives 5*4+3
        // = 23.
        val key = base + kind

        // A hit returns the stored value even when cache is false for this call, and the initial
        // key -1 never matches a non-negative offset.
        if (cacheKey == key) {
            return cachedValue
        }

        val position = if (primary) layoutState.primaryHorizontal(offset, upstream) else layoutState.secondaryHorizontal(offset, upstream)

        if (cache) {
            cacheKey = key
            cachedValue = position
        }
        return position
    }

    suspend fun accumulateSuspending(delta: Float) {
        val value = ((source as SuspendFloatFunction).invoke(delta) as Number).toFloat()
        cachedValue += value
    }
}
