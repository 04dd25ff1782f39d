/*
 * Callback that completes the ItemFilter when mode is 0 and cancels it for any other mode.
 */
package unnamed

class CancelOrCompleteLambda(
    val continuation: ItemFilter,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> continuation.complete()
            else -> continuation.onCancel()
        }
    }
}
