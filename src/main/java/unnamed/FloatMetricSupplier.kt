/*
 * Reads the holder's first state for index 0 and the second for any other index, as a Float.
 */
package unnamed

class FloatMetricSupplier(
    private val holder: FloatHolder,
    private val index: Int) : Function0<Float> {

    override operator fun invoke(): Float {
        if (index == 0) {
            return this.holder.state.first.current().toFloat()
        } else {
            return this.holder.state.second.current().toFloat()
        }
    }
}
