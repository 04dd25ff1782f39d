/*
 * On each call, asks the holder's current position provider for a position from the anchor bounds,
 * popup size, parent layout direction and window size, and stores the Long in offsetRef.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PositionCalculatorLambda(
    private val offsetRef: Ref.LongRef,
    private val positionProviderHolder: PopupState,
    private val anchorBounds: AnchorBounds,
    private val popupSize: Long,
    private val windowSize: Long
) : () -> Unit {
    override fun invoke() {
        offsetRef.element = positionProviderHolder.positionProvider.calculatePosition(
            this.anchorBounds,
            this.popupSize,
            this.positionProviderHolder.parentLayoutDirection,
            this.windowSize
        )
    }
}
