@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The continuation used by [ProfileViewModel2.loadProfile].
 */
class ChannelFetchContinuation(
    // The instance whose suspend call is resumed
    val owner: ProfileViewModel2,
    // Completion continuation to resume.
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // Result passed in when this continuation is resumed.
    var result: Any? = null

    // Current label of the state machine of this continuation.
    var label: Int = 0

    // State saved across a suspension point.
    var savedState: Any? = null

    /**
     * Stores the outcome and calls loadProfile again with this object, so it resumes the state
     * machine at the saved label.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE // Set the sign bit to mark a resumed call
        return ProfileViewModel2.loadProfile(owner, this)
    }
}
