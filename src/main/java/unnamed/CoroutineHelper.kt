/*
 * Scope helpers built on the context element at FlowKey.key. Creating a scope adds a new job when
 * that element is missing, and cancelling or checking activity reads it. runScoped starts the
 * block in a ScopedContinuation built on the caller's continuation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun createScope(context: CoroutineContext): TvViewModel {
    var context = context
    if (context[FlowKey.key] == null) {
        context = context.plus(CoroutineLauncher.newJob())
    }
    return TvViewModel(context)
}

fun cancelScope(scope: CoroutineScope, e: CancellationException) {
    // A scope without that element cannot be cancelled and reports an illegal state instead.
    val job = scope.coroutineContext[FlowKey.key] as Continuation2?
    if (job != null) {
        job.cancel(e)
        return
    }
    ErrorHelpers.illegalState(scope, "Scope cannot be cancelled because it does not have a job: ")
}

// Runs the block in a child scope of the caller and returns its result.
suspend fun <R> runScoped(function: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopedContinuation(continuation, continuation.context)
        StartHelpers.startOrReturn(coroutine, coroutine, function)
    }

/**
 * A scope without a job counts as active.
 */
fun isScopeActive(scope: CoroutineScope): Boolean =
    (scope.coroutineContext[FlowKey.key] as Continuation2?)?.isActive ?: true
