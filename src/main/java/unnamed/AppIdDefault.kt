/*
 * Default supplier for the appId property that always returns null.
 */
package unnamed

object AppIdDefault : () -> String? {
    override fun invoke() = null
}
