/*
 * Pairs a measure outcome with its placeable, valid while attached.
 */
package unnamed

internal data class PlaceableResult(val result: MeasureOutcome, val placeable: PlaceableNode) : ValidityScope {
    override val isValidScope: Boolean
        get() = placeable.coordinates().isAttached()
}
