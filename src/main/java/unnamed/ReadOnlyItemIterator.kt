/*
 * Forwards hasNext and next to an iterator over the collection's items, taken once at
 * construction.
 */
package unnamed

class ReadOnlyItemIterator(coll: ItemCollection) : Iterator<Item> {

    private val _iterator: Iterator<Item> = coll.items.iterator()

    override operator fun hasNext(): Boolean {
        return this._iterator.hasNext()
    }

    override operator fun next(): Item {
        return this._iterator.next()
    }
}
