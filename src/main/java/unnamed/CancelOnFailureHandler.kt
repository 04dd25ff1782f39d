/*
 * Callback taking a Throwable that cancels job: every variant value and any argument, null
 * included, lead to the same job.cancel() call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CancelOnFailureHandler(
    @JvmField val job: kotlinx.coroutines.Job,
    @JvmField val variant: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        when (variant) {
            0 -> job.cancel()
            1 -> job.cancel()
            else -> job.cancel()
        }
    }
}
