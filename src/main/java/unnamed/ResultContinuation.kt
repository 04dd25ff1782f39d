/*
 * Continuation frame for ChannelSource.fetchPopularMovies. On resume it stores the incoming
 * result, marks itself as resumed and calls fetchPopularMovies again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(
    private val owner: ChannelSource,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label tells the re-entered function that it is being resumed
        // with this frame rather than called afresh.
        this.label = this.label or Int.MIN_VALUE
        val fetchPopularMovies = owner.fetchPopularMovies(this)
        // The raw outcome is wrapped back into a Result unless the call suspended
        return if (fetchPopularMovies === COROUTINE_SUSPENDED) fetchPopularMovies else Result<Any?>(fetchPopularMovies)
    }
}
