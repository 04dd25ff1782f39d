/*
 * Resumes TaskRunner.run after a suspension: invokeSuspend stores the result, marks the label and
 * calls run again, while savedLock and savedLong stay on this object between calls of run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation3(
    @JvmField val owner: TaskRunner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedLock: TaskLock? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    @JvmField
    var savedLong: Long = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the high bit tells run() that it is being resumed
        this.label = this.label or Integer.MIN_VALUE
        // run's return value becomes the result of this resumption.
        return owner.run(this)
    }
}
