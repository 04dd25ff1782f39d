/*
 * Runs one of three no-argument actions, chosen by kind. Kind 0 writes enabled into a QueueEntry
 * and notifies its listener. Kind 1 and every other kind call the owner only when enabled is true.
 */
package unnamed

class FlagSetterLambda(
    private val kind: Int,
    private val owner: Any?,
    private val enabled: Boolean,
) : Function0<Unit> {
    constructor(owner: QueueEntry, enabled: Boolean) : this(0, owner, enabled)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val entry = owner as QueueEntry
                entry.isActive = enabled
                // The listener is optional; when it is null, only the flag changes.
                entry.onChanged?.invoke()
            }
            1 -> {
                if (enabled) {
                    (owner as () -> Unit).invoke()
                }
            }
            else -> {
                if (enabled) {
                    (owner as Wrapper).trigger()
                }
            }
        }
    }
}
