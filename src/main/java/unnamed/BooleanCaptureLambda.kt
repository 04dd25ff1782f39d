package unnamed

import kotlin.jvm.internal.Ref

// Stores the check result in resultRef and returns it, false when there is none.
class BooleanCaptureLambda(
    val resultRef: Ref.ObjectRef<Boolean?>,
    val mapOpval: Int,
) : (FilterInput) -> Boolean {
    override fun invoke(v: FilterInput): Boolean {
        // The result may be null. resultRef keeps that null, so a caller can tell a missing result
        // from false.
        val matched = UiUtils.evaluate(v, mapOpval)
        resultRef.element = matched
        return matched ?: false
    }
}
