/*
 * Mutable iterator over a map builder's trie, walking its root through the inherited frame stack.
 * It snapshots the builder's modCount and rejects use after outside changes. next records the key
 * it returns so that remove can delete it. After a removal, descendToKey rebuilds the frame path
 * from the new root, so iteration resumes at the element that was due next.
 */
package unnamed

open class TrieMapIterator(private val map: TrieMapBuilder, bufferWithDataPosition: Array<NodeCursor>) : PersistentMapIterator(map.root, bufferWithDataPosition), MutableIterator<Any?> {
    private var lastReturned: Any? = null
    private var canRemove = false
    private var expectedModCount = map.modCount

    /**
     * Rebuilds frames from depth downward along the key's hash, consuming 5 bits per level. Depth
     * 7 gives shift 35, past the 32-bit hash, so that level is a collision node.
     */
    fun descendToKey(hash: Int, currentNode: MapNode, key: Any?, depth: Int) {
        val shift = depth * 5
        if (shift > 30) {
            // Beyond the last level keys share one collision node, scanned pair by pair.
            val buffer = currentNode.buffer
            this.frames[depth].reset(buffer, buffer.size, 0)
            while (this.frames[depth].buffer[this.frames[depth].index] != key) {
                // The step is 2 because the buffer interleaves keys and values.
                this.frames[depth].index += 2
            }

            this.frameIndex = depth
            return
        }

        val bitMask = 1 shl indexSegment(hash, shift)
        if (currentNode.hasEntryAt(bitMask)) {
            var indexElement = currentNode.entryKeyIndex(bitMask)
            this.frames[depth].reset(currentNode.buffer, Integer.bitCount(currentNode.dataMap) * 2, indexElement)
            this.frameIndex = depth
            return
        } else {
            val indexNode = currentNode.nodeIndex(bitMask)
            val smallerNode = currentNode.nodeAtIndex(indexNode)
            this.frames[depth].reset(currentNode.buffer, Integer.bitCount(currentNode.dataMap) * 2, indexNode)
            descendToKey(hash, smallerNode, key, depth + 1)
        }
    }

    override fun next(): Any? {
        if (this.map.modCount != this.expectedModCount) {
            ModificationChecks.throwConcurrentModification()
        }

        if (!hasMore) {
            IteratorChecks.throwNoSuchElement()
        }

        val frame = this.frames[this.frameIndex]
        // The key is read before super.next advances the frame, so it is the element being
        // returned.
        this.lastReturned = frame.buffer[frame.index]
        this.canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!this.canRemove) {
            IteratorChecks.throwIllegalState()
        }

        if (hasMore) {
            if (!hasMore) {
                IteratorChecks.throwNoSuchElement()
            }

            val frame = frames[frameIndex]
            val element = frame.buffer[frame.index]
            // Removal can restructure the trie, so the upcoming key is captured first. The path to
            // that key is then rebuilt from the new root.
            map.remove(lastReturned)
            descendToKey(element?.hashCode() ?: 0, this.map.root, element, 0)
        } else {
            this.map.remove(this.lastReturned)
        }

        this.lastReturned = null
        this.canRemove = false
        // Resyncs the snapshot so that this iterator's own removal does not trip the modification
        // check.
        this.expectedModCount = this.map.modCount
    }
}
