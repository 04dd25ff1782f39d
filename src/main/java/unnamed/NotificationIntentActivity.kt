/*
 * Base activity that passes each incoming intent to the lq1 service and then finishes itself.
 * onCreate and onNewIntent both route to processIntent, which returns early when c63.b rejects the
 * application context and otherwise starts ProcessIntentTask through lt4 along with a
 * FinishActivityLambda. The task reads the activity's intent only when it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.onesignal.common.AndroidUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda

abstract class NotificationIntentActivity : Activity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        processIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must precede processIntent because the task reads activity.intent, not this
        // argument; without it the earlier intent would be processed again.
        setIntent(intent)
        processIntent()
    }

    internal open fun processIntent() {
        val applicationContext = applicationContext
        // On this early return nothing in this class finishes the activity.
        if (!c63.b(applicationContext)) return

        // Passes this activity and its intent to the service
        class ProcessIntentTask(completion: Continuation<Any?>?) : SuspendLambda(1, completion),
            Function1<Continuation<Unit>, Any?> {
            var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? {
                val suspended = COROUTINE_SUSPENDED
                // label becomes 1 before the call, so a suspended call resumes into the label 1
                // branch, which only rethrows a failure; any other label goes to Logger2.fail and
                // yields null.
                if (label == 0) {
                    result.throwOnFailure()
                    val service = c63.a().getService(lq1::class.java)
                    val activity: Activity = this@NotificationIntentActivity
                    val intent = activity.intent
                    label = 1
                    if (service.processFromContext(activity, intent, this) == suspended) return suspended
                } else if (label == 1) {
                    result.throwOnFailure()
                } else {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }

            override fun create(completion: Continuation<*>): Continuation<Unit> {
                return ProcessIntentTask(completion as Continuation<Any?>) as Continuation<Unit>
            }

            override fun invoke(completion: Continuation<Unit>): Any? {
                return (create(completion) as ProcessIntentTask).invokeSuspend(Result.success(Unit))
            }
        }

        lt4.`suspendifyOnThread$default`(0, ProcessIntentTask(null), FinishActivityLambda(this), 1, null)
    }

    class FinishActivityLambda(private val activity: NotificationIntentActivity) : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            // Whatever thread invokes this lambda, finishSafely runs on the UI thread.
            activity.runOnUiThread {
                finishActivity(activity)
            }
        }

        companion object {
            fun finishActivity(activity: NotificationIntentActivity) {
                AndroidUtils.finishSafely(activity)
            }
        }
    }
}
