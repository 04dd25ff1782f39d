/*
 * Continuation for EpisodeReportViewModel.load. It saves the resumed result, sets the top bit of
 * label while keeping its other bits, and then calls load again with owner and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationWrapper(
    val owner: EpisodeReportViewModel,
    impl: Continuation<Any?>
) : ContinuationImpl(impl) {

    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return EpisodeReportViewModel.load(owner, this)
    }
}
