package unnamed

/**
 * Binds an animated value to a key; calling it stops the animation and publishes the key coerced
 * to bounds.
 */
class LoadAndPublishLambda(
    val `$viewModel`: AnimatedValue<Any?, *>,
    val `$key`: Any?
) {
    suspend operator fun invoke() {
        // Stops the running animation, then stores the bounded value in both states
        AnimatedValue.stopAnimation(`$viewModel`)
        // Both states get the same coerced value, so readers of either see one result.
        val coerceToBounds = AnimatedValue.coerceToBounds(`$viewModel`, `$key`)
        `$viewModel`.internalState.currentValueState.setValue(coerceToBounds)
        `$viewModel`.valueState.setValue(coerceToBounds)
    }
}
