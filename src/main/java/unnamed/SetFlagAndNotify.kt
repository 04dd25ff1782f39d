/*
 * Cancels the owner's job only when switching the flag from on to off, then stores the flag and
 * fires onChange if set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SetFlagAndNotify(
    private val owner: FlaggedOwner,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled && owner.flag) {
            owner.job?.cancel()
        }
        owner.flag = enabled
        owner.onChange?.invoke()
    }
}
