package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Takes no arguments and leaves value unchanged.
 */
class NegatedFloatLambda(@JvmField val value: Float) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Compares an absent value with the negated value; the result is discarded.
        val previous: Float? = null
        previous == -value
    }
}
