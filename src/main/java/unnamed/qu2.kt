/*
 * A mutable map entry whose setValue stores the new value in d and, when the key is still in
 * c.a.d, puts it there as well, returning the previous d.
 */
package unnamed

class qu2(
    val c: te3,
    key: Any?,
    var d: Any?
) : ci2(key, d), MutableMap.MutableEntry<Any?, Any?> {

    override val value: Any?
        get() = d

    override fun setValue(newValue: Any?): Any? {
        val oldValue = d
        d = newValue

        val iterator = c.a
        val builder = iterator.d
        val key = a
        // When the key is absent, only the local d changes and g is left untouched.
        if (!builder.containsKey(key)) {
            return oldValue
        }
        val hasCurrent = iterator.c
        if (hasCurrent) {
            if (!hasCurrent) {
                ex3.u()
                return null
            }
            val node = iterator.a[iterator.b]
            val currentKey = node.a[node.c]
            builder.put(key, newValue)
            // Moves the iterator back onto the entry it was at before the write
            iterator.c(currentKey?.hashCode() ?: 0, builder.b, currentKey, 0)
        } else {
            builder.put(key, newValue)
        }
        // Runs after either put branch, so g is copied from builder.d after the write.
        iterator.g = builder.d

        return oldValue
    }
}
