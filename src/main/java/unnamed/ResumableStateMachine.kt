/*
 * Continuation that keeps the state of a suspending ResumableHost.resume call across suspensions;
 * resuming it stores the result, flags the resume and re-enters resume with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableStateMachine(
    val outer: ResumableHost,
    p1: ContinuationImpl?
) : ContinuationImpl(p1) {
    var nextStep: AnchorBounds? = null
    var result: Any? = null
    var label: Int = 0
    var index: Int = 0
    var data: Any? = null
    var backing: ResumableHost? = null
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result value, as the resumed function reads it unwrapped
        this.result = result.value
        // Int.MIN_VALUE sets only the sign bit, so the lower bits already in resumeFlags survive.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return ResumableHost.resume(outer, null, null, this)
    }
}
