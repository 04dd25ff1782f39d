/*
 * Subtracts each number it receives from the shared float reference and reports the new remainder,
 * so a remainder of 10 with 2.5 passed in reports 7.5.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FloatDecrementLambda(
    @JvmField val remaining: Ref.FloatRef,
    @JvmField val onChanged: Function1<Float, Any?>
) : Lambda<Unit>(1), Function1<Number, Unit> {

    override fun invoke(delta: Number) {
        val amount = delta.toFloat()
        remaining.element -= amount
        onChanged.invoke(remaining.element)
    }
}
