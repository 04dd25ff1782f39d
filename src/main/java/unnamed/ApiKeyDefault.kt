/*
 * Default supplier for the apiKey property that always returns null.
 */
package unnamed

object ApiKeyDefault : () -> String? {
    override fun invoke() = null
}
