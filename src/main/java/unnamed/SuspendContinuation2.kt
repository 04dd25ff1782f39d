/*
 * Holds the continuation state for ContentViewModel.load: the resumed value, a label with its top
 * bit set, and saved state. It then re-enters load(false, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(viewModel: ContentViewModel, completion: ContinuationImpl?) :
    ContinuationImpl(
        completion
    ) {
    var result: Any? = null
    var label: Int = 0
    var savedState: Any? = null
    val owner = viewModel
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed for load()
        this.label = this.label or Int.MIN_VALUE
        return owner.load(false, this)
    }

}
