/*
 * Places the first placeable at its stored coordinates, then the second, when invoked with a
 * scope.
 */
package unnamed

class PlacementLambda2(val first: Placeable, val firstX: Int, val firstY: Int, val second: Placeable, val secondX: Int, val secondY: Int) :
        (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        scope.place(first, firstX, firstY)
        scope.place(second, secondX, secondY)
    }
}
