/*
 * Wraps a one-argument function so that two wrappers are equal and hash alike when they hold equal
 * functions.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class Function1Adapter(val function: Function1<Any?, Any?>) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Function1Adapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
