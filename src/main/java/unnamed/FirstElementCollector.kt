package unnamed

import kotlin.jvm.internal.Ref

class FirstElementCollector(
    private val holder: Ref.ObjectRef<Any?>,
    private val variant: Int,
) : f81 {
    // keeps the element, then aborts the collection
    override suspend fun emit(value: Any?) {
        // Stored before throwing, so the value survives the abort.
        holder.element = value
        throw m(this)
    }
}
