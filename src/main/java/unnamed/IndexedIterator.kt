/*
 * Iterates the values of the owner's entry table by position and casts each one to ViewTreeOwner.
 * remove detaches the current child and marks its slot REMOVED instead of shifting the entries.
 */
package unnamed

class IndexedIterator(owner: ObjectHashTable2) : MutableIterator<Any?> {
    private val owner: ObjectHashTable2 = owner
    /**
     * Starts at -1, so the first next() reads position 0.
     */
    private var index: Int = -1
    private var canRemove = false

    override operator fun hasNext(): Boolean = index + 1 < owner.entries.size()

    override operator fun next(): Any? {
        if (hasNext()) {
            canRemove = true
            return owner.entries.valueAt(++index) as ViewTreeOwner
        } else {
            noSuchElement()
            return null
        }
    }

    override fun remove() {
        if (canRemove) {
            val entries = owner.entries
            val child = entries.valueAt(index) as ViewTreeOwner
            child.parent = null
            val state = index
            // A slot is marked only once, which sets hasGarbage only when a live value is actually
            // dropped.
            if (entries.values[state] !== CoroutineLauncher.REMOVED) {
                entries.values[state] = CoroutineLauncher.REMOVED
                entries.hasGarbage = true
            }
            // Moving back one position makes the following next() read the same index again.
            index += -1
            canRemove = false
        } else {
            illegalState("You must call next() before you can remove an element")
        }
    }
}
