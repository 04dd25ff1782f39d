/*
 * Default supplier for the projectId property that always returns null.
 */
package unnamed

object ProjectIdDefault : () -> String? {
    override fun invoke() = null
}
