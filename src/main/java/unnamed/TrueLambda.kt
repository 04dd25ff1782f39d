/*
 * Predicate that accepts every FilterItem by returning true unconditionally.
 */
package unnamed

object TrueLambda : (FilterItem) -> Boolean {
    override fun invoke(p1: FilterItem): Boolean = true
}
