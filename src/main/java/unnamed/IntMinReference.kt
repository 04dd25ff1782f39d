/*
 * Exposes kotlin.math.min for two Ints as a stored function value.
 */
package unnamed

import kotlin.math.min

object IntMinReference {
    val MIN: Function2<Int, Int, Int> = ::min
}
