/*
 * Runs action on scope, passing delayMillis wrapped in a PackedOffset.
 */
package unnamed

suspend fun RetryConfig.runRetryDelay(scope: DragScope, action: suspend DragScope.(PackedOffset) -> Unit) {
    action(scope, PackedOffset(this.delayMillis))
}
