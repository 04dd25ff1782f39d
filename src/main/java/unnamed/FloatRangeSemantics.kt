/*
 * Sets range semantics on a QrCodeData after clamping value into range, so 1.5 in 0f..1f is
 * reported as 1.0.
 */
package unnamed

class FloatRangeSemantics(
    private val value: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val mask: Int
) : (QrCodeData) -> Unit {
    override fun invoke(qrCodeData: QrCodeData) {
        Keys.setRangeInfo(qrCodeData, SliderSemantics(value.coerceIn(range), range, mask))
    }
}
