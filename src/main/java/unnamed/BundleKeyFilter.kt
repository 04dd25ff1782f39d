/*
 * Predicate that accepts a key only when the wrapped Bundle does not contain it.
 */
package unnamed

import android.os.Bundle

public class BundleKeyFilter(private val bundle: Bundle) : (String) -> Boolean {
    override fun invoke(s: String): Boolean {
        return !bundle.containsKey(s)
    }
}
