package unnamed

class SequenceRemovingIterator(
    private val list: ReusableSlot,
) : MutableIterator<Any?> {
    // Position of the element last returned, or -1; kept up to date by the sequence builder
    var index: Int = -1
    private val iterator: Iterator<Any?> = kotlin.sequences.iterator(SlimRecHelpers(list, this, null))

    override operator fun hasNext(): Boolean = iterator.hasNext()

    override operator fun next(): Any? = iterator.next()

    override fun remove() {
        val state = index
        // Nothing is removed before the first element or after an earlier remove. Resetting to -1
        // stops the same position being removed twice.
        if (state != -1) {
            list.removeAt(state)
            this.index = -1
        }
    }
}
