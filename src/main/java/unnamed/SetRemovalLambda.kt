/*
 * Callback with two behaviours chosen by kind. Kind 0 prunes a recompose scope's tracked values
 * whose recorded token no longer matches expected, removing the scope from the composition's
 * observations and dropping derived states that nothing still observes. Any other kind places an
 * item segment in a canvas scope, offset by the carousel's clamped extent.
 */
package unnamed

import kotlin.ranges.coerceIn

class SetRemovalLambda(
    private val filter: Any?,
    private val expected: Int,
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val composition = value as CompositionHandle
                val instances = target as ObjectHashTable
                val scope = filter as RecomposeScope
                // Pruning runs only if the scope still carries the expected token and still owns
                // this same instance set, and only for a tracking composition.
                if (scope.token == expected && instances == scope.trackedValues && composition is TrackingComposition) {
                    val metadata = instances.metadata
                    // The loop visits metadata words 0 through size-2, each describing eight
                    // slots; when there are fewer than two words there is nothing to scan.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var idx = 0
                        while (true) {
                            var word = metadata[idx]
                            // Skip groups of eight slots that are all empty or deleted
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every word before lastIndex and 7 for the last one;
                                // for example, idx 2 and lastIndex 3 give 8 - (0 ushr 31) = 8,
                                // while idx 3 gives 8 - (-1 ushr 31) = 7.
                                val limit = 8 - ((idx - lastIndex).inv() ushr 31)
                                for (b in 0 until limit) {
                                    // A low byte below 0x80 marks an occupied slot; the word is
                                    // shifted by 8 after each check to reach the next byte.
                                    if (word and 0xFFL < 0x80L) {
                                        // Slot index is word index times eight plus the byte
                                        // position, so word 2, byte 3 is slot 19.
                                        val slot = (idx shl 3) + b
                                        val key = instances.keys[slot]
                                        // A value that differs from the expected token was not
                                        // read in the latest pass, so it is no longer a dependency
                                        // of this scope.
                                        val removed = instances.values[slot] != expected
                                        if (removed) {
                                            val tracker = composition
                                            val observations = tracker.observations
                                            observations.removeScope(key, scope)
                                            if (key is DerivedValue) {
                                                // A derived value loses its tracker entry only when
                                                // no other scope still observes it.
                                                if (!observations.map.containsKey(key)) tracker.derivedStates.removeKey(key)
                                                scope.trackedDerived?.remove(key)
                                            }
                                        }
                                        // The instance is removed only after the observation maps
                                        // are updated, while key still refers to it.
                                        if (removed) instances.removeValueAt(slot)
                                    }
                                    word = word shr 8
                                }
                                // A limit below 8 happens only on the last word, so the scan ends
                                // there.
                                if (limit != 8) break
                            }
                            if (idx == lastIndex) break
                            idx++
                        }
                    }
                }
            }
            else -> {
                val scope = value as CanvasScope
                val carousel = filter as PaymentViewModel
                // The extent is clamped to 0..expected and negated; for example, extent 500 with
                // expected 300 gives -300.
                val naturalOffset = -carousel.state.layout.extent().coerceIn(0, expected)
                // Reversed layouts put the offset on the leading side and non-reversed layouts put
                // it on the trailing side.
                val trailing = if (carousel.reversed) 0 else naturalOffset
                val leading = if (carousel.reversed) naturalOffset else 0
                val itemProviderLambda = PlacementAction(trailing, leading, 2, target as ItemSegment)
                // placing is true only while the placement action runs.
                scope.placing = true
                itemProviderLambda(scope)
                scope.placing = false
            }
        }
    }
}
