/*
 * A one-argument function whose behaviour is fixed by which constructor is used. The collection
 * constructor makes invoke insert source into the given MutableList at index and return the
 * Boolean from addAll. The other constructor makes invoke read the state's owner through the pl3
 * snapshot calls, then add entries for index and index + 1 to the list in the a92 argument,
 * returning Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ListPopulator : Lambda<Any>, (Any?) -> Any {
    /**
     * 0 comes from the state constructor and 1 from the collection constructor; any value other
     * than 0 takes the list branch.
     */
    private val variant: Int
    private val index: Int
    private val source: Any

    constructor(index: Int, source: Collection<*>) : super(1) {
        variant = 1
        this.index = index
        this.source = source
    }

    constructor(state: x72, index: Int) : super(1) {
        variant = 0
        this.source = state
        this.index = index
    }

    override fun invoke(p: Any?): Any {
        when (variant) {
            0 -> {
                val scope = p as a92
                val owner = (source as x72).a
                val snapshot = pl3.c()
                val readObserver = snapshot?.f()
                pl3.m(snapshot, pl3.h(snapshot), readObserver)
                // If the state's owner is null, this throws NullPointerException before anything
                // is queued.
                owner!!
                // queue the item at the index and the one after it
                for (i in 0 until 2) {
                    val itemIndex = index + i
                    val constraints = d92.a
                    val state = scope.b
                    val handle = state.c
                    // When handle is null, no entry is added for that item index.
                    if (handle != null) {
                        scope.a.add(xl3(handle, itemIndex, constraints, state.b))
                    }
                }
                return Unit
            }
            else -> {
                // addAll shifts existing elements right. index must lie in 0..size, or
                // IndexOutOfBoundsException is thrown.
                @Suppress("UNCHECKED_CAST")
                return (p as MutableList<Any?>).addAll(index, source as Collection<Any?>)
            }
        }
    }
}
