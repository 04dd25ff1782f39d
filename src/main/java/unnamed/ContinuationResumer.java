/*
 * Resumes a continuation with the settled outcome of a task: the stored state becomes a failed
 * Result when it carries an exception, otherwise a successful one. On the direct path it installs
 * the delegate's thread context element around the resume call and restores the previous context
 * afterwards.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationResumer {

    public static final void resumeWith(ResumableTask continuation, Continuation delegate, boolean useResumeDirect) {
        Object settled = ResumableTask.STATE.get(continuation);
        Throwable ex = continuation.exceptionalResult(settled);
        Object result = ex != null ? ResultKt.createFailure(ex) : continuation.successfulResult(settled);
        Object r = Result.constructor_impl(result);

        // The direct path requires delegate to be a ResultContinuation; any other type makes the
        // cast throw.
        if (useResumeDirect) {
            ResultContinuation essence = (ResultContinuation) delegate;
            Continuation cont = essence.continuation;
            Object countEl = essence.contextElement;

            CoroutineContext ctx = cont.getContext();
            Object newValue = ThreadContextSupport.update(ctx, countEl);

            UndispatchedCompletion undisp = newValue != ThreadContextSupport.NO_ELEMENTS
                    ? CoroutineContextSupport.undispatchedCompletion(cont, ctx, newValue)
                    : null;

            try {
                cont.resumeWith(r);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Runs even if resumeWith throws; the restore is skipped only when an undispatched
                // completion exists and its clearThreadContext returns false.
                if (undisp == null || undisp.clearThreadContext()) {
                    ThreadContextSupport.restore(ctx, newValue);
                }
            }
        } else {
            delegate.resumeWith(r);
        }
    }
}
