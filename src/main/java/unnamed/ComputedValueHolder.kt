/*
 * Wraps a function from CompositionLocalMap to a value as a DynamicValue, running it on every
 * evaluate call. Two holders are equal when their functions are equal.
 */
package unnamed

class ComputedValueHolder(@JvmField val compute: (CompositionLocalMap) -> Any?) :
    DynamicValue {

    override fun evaluate(oe: CompositionLocalMap): Any? =
        compute(oe)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComputedValueHolder) return false
        if (compute != other.compute) return false
        return true
    }

    override fun hashCode(): Int = compute.hashCode()

    override fun toString(): String =
        "ComputedValueHolder(compute=$compute)"
}
