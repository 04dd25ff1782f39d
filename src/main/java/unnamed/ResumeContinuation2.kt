/*
 * Continuation for host's suspending execute call, with fields holding state across suspensions.
 * On resume it stores the result, sets the sign bit of resumeFlags and calls host.execute again
 * with itself, which then carries that result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation2(
    @JvmField val host: ResumeOwner,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    @JvmField var savedLong = 0L
    @JvmField var resumeFlags = 0
    @JvmField var owner: ResumeOwner? = null
    @JvmField var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resumeFlags = resumeFlags or Int.MIN_VALUE
        return host.execute(0L, null, this)
    }
}
