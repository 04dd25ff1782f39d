/*
 * Child scope node that acquires its parent on construction and, when resolved, pushes its slot,
 * builder index, key and key indices up into the parent. The parent is released at most once, by
 * close or by a finished resolve, guarded by released.
 */
package unnamed

class DelegatingSnapshot(
    index: Int,
    key: Key?,
    invalidate: ((Any) -> Unit)?,
    anchor: ((Any) -> Unit)?,
    val parent: ScopeNode,
) : ScopeNode(index, key, invalidate, anchor) {

    var released = false

    init { parent.acquire() }

    override fun close() {
        if (!isClosed) {
            super.close()
            if (!released) { released = true; parent.release() }
        }
    }

    // Merges this node's pending state into the parent, then releases the parent.
    override fun resolve(): Outcome {
        val parentNode = parent
        // A disposed or closed parent cannot take the merge, so this fails without releasing the
        // parent.
        if (parentNode.isDisposed || parentNode.isClosed) return Outcome.Failure()

        val parentSlot = slot
        val parentIndex = index

        // Captured outside the lock, and only when a slot exists.
        val anchorId = if (parentSlot != null) Registry.capture(parentNode, this, parentNode.builder()) else null

        synchronized(Registry.lock) {
            Registry.register(this)

            // A slot with zero refCount is not handed over; the node detaches instead.
            if (parentSlot != null && parentSlot.refCount != 0) {
                val outcome = resolveWith(parentNode.depth(), anchorId, parentNode.builder())
                // Any non-Finished outcome returns early and keeps the parent acquired.
                if (outcome != Outcome.Finished) return outcome
                // A slot polled from the parent absorbs this one; otherwise the parent stores this
                // slot and this node drops it.
                val recycled = parentNode.pollSlot()
                if (recycled != null) recycled.merge(parentSlot)
                else { parentNode.storeSlot(parentSlot); slot = null }
            } else {
                detach()
            }

            if (parentNode.depth() < parentIndex) parentNode.grow()
            parentNode.setBuilder(parentNode.builder().index(parentIndex).key(key))
            parentNode.setIndex(parentIndex)

            // Reset to -1 before use so the index is appended only once; negative means none.
            val pi = pendingIndex; pendingIndex = -1
            if (pi >= 0) parentNode.keyIndices = parentNode.keyIndices + pi

            // Re-entering the same monitor does not block.
            synchronized(Registry.lock) { parentNode.key = parentNode.key.add(key) }

            val pki = keyIndices
            if (pki.isNotEmpty()) {
                parentNode.keyIndices = if (parentNode.keyIndices.isEmpty()) pki
                                        else parentNode.keyIndices + pki
            }
        }

        isDisposed = true
        if (!released) { released = true; parent.release() }
        return Outcome.Finished
    }
}
