package unnamed

/**
 * Depth-first iterator over a node tree; each path frame holds one level's buffer, data size and
 * cursor. path needs at least eight frames, since a child found at level 6 is loaded into level 7.
 */
abstract class PersistentMapIterator(
    node: MapNode,
    val path: Array<MapNodeFrame>
) : Iterator<Any?> {
    /**
     * How many levels from the top is there data left to traverse
     */
    var levelsFromTop = 0
    /**
     * True means entries remain: hasNext returns it, and advance clears it once the tree is
     * exhausted.
     */
    var isDone = true

    init {
        // Only data slots count as size: with three bits set in dataMap, size is 6 and child nodes
        // start at buffer index 6.
        path[0].reset(
            node.buffer,
            Integer.bitCount(node.dataMap) * 2, // contains the amount of values in a buffer
            0
        )
        levelsFromTop = 0
        advance()
    }

    /**
     * Advances the iterator. Depending on the level, it will setup the node stack.
     */
    fun advance() {
        // this level
        val indexCurrent = levelsFromTop
        // The current frame still has data, so nothing moves.
        if (path[indexCurrent].index < path[indexCurrent].size) return

        // walk up the tree
        for (level in indexCurrent downTo 0) {
            var index = findNextIndex(level)

            // The child at this slot yielded nothing; step past it and retry from the next slot.
            if (index == -1 && path[level].index < path[level].buffer.size) {
                path[level].index += 1
                index = findNextIndex(level)
            }

            if (index != -1) {
                // index holds a level here, not a buffer position.
                levelsFromTop = index
                return
            }

            if (level > 0) {
                // move the parent past the exhausted child
                val frame = path[level - 1]
                frame.index += 1
            }

            // Exhausted levels are reset to the empty buffer so their children are not visited
            // again.
            path[level].reset(
                MapNode.EMPTY.buffer,
                0,
                0
            )
        }

        // nothing left, so hasNext turns false
        isDone = false
    }

    /**
     * Returns the level holding the next entry, filling lower levels from child nodes
     * as needed, or -1 when none is left.
     */
    fun findNextIndex(
        level: Int
    ): Int {
        val frame = path[level]
        if (frame.index < frame.size) {
            return level
        }

        if (frame.index < frame.buffer.size) {
            val node: MapNode = frame.buffer[frame.index] as MapNode
            // Level 6 is the deepest descended from. Its child fills level 7 with the whole buffer
            // counted as data.
            if (level == 6) {
                // deepest level: the node's whole buffer is used
                path[level + 1].reset(
                    node.buffer,
                    node.buffer.size,
                    0
                )
            } else {
                path[level + 1].reset(
                    node.buffer,
                    Integer.bitCount(node.dataMap) * 2,
                    0
                )
            }
            return findNextIndex(level + 1)
        }

        return -1 // done traversing all values
    }

    final override fun hasNext(): Boolean {
        return isDone
    }

    override fun next(): Any? {
        if (isDone) {
            // advance always leaves this frame on a data slot. Moving on right after reading keeps
            // hasNext current.
            val retVal = path[levelsFromTop].next()
            advance()

            return retVal
        }

        Errors.noSuchElement()
        return null
    }
}
