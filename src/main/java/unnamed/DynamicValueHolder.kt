/*
 * Reads return the wrapped state's current value, ignoring locals.
 */
package unnamed

data class DynamicValueHolder<T>(
    val state: ParcelableMutableState<T>,
) : DynamicValue {
    override fun read(locals: oe3): Any? = state.value
}
