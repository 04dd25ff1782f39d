/*
 * Runs one of two single-argument bodies picked by caseIndex: 0 places target at its offset
 * correction with extra's z-index, and any other value writes values and a callback entry into a
 * preference store.
 */
package unnamed

/**
 * Synthetic lambdas paired with a [caseIndex].
 */
class DualActionLambda(
    val target: Any?,
    val extra: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = p1 as PlacementHost
            val placeable = target as PlaceableItem
            val zIndex = (extra as ZIndexHolder).zIndex
            // Adding offsetCorrection to a zero origin places the item exactly at its correction.
            val origin = OffsetFactory.create(0, 0)
            // The placement host is notified before placeAt runs.
            PlacementHost.notifyPlacement(placeable, scope)
            placeable.placeAt(OffsetArithmetic.plus(origin, placeable.offsetCorrection), zIndex, null)
            Unit
        }
        else -> {
            val store = p1 as PreferenceStore
            // Delegated property table; only read here, the entry itself is not used.
            val properties = PreferenceKeys.delegatedProperties
            val floatKey = KeyRegistry.floatKey
            val property = PreferenceKeys.delegatedProperties[9]
            // Sets floatKey to 1f before the string and the action entry are written.
            floatKey.set(store, 1f)
            PreferenceKeys.putString(target as String, store)
            // Wraps extra, cast to a Function0, in a CallbackWrapper stored under actionKey.
            val callback = CallbackWrapper(extra as Function0<Unit>, 1)
            val actionKey = ActionKeys.actionKey
            val entry = ActionEntry(null, callback)
            (store as MutablePreferenceStore).put(actionKey, entry)
            Unit
        }
    }
}
