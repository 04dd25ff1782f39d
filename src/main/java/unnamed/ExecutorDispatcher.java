/*
 * Adapts a plain Executor to a coroutine dispatcher. Runnables go to the executor; delays use it
 * only when it is a ScheduledExecutorService, and close shuts it down only when it is an
 * ExecutorService. A rejected task cancels the coroutine's job with a CancellationException whose
 * cause is the rejection, and the work then falls back to IoDispatcher for dispatch or
 * DefaultDelay for delays. Equality and hash code go by the identity of the wrapped executor.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelayScheduler {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // With remove-on-cancel set, a delayed task cancelled early leaves the executor's queue at
        // once instead of staying until its delay ends.
        if (executor instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) executor).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public final void close() {
        final ExecutorService executorService;
        Executor executor = this.executor;

        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(final CoroutineContext coroutineContext, Runnable runnable) {
        try {
            executor.execute(runnable);
            return;
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            final CoroutineJob w = (CoroutineJob) coroutineContext.get(FlowKey.key);
            if (w != null) {
                w.cancel(cancellationException);
            }
            BaseDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            IoDispatcher.instance.dispatch(coroutineContext, runnable);
            return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ExecutorDispatcher) && ((ExecutorDispatcher) other).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final TimeoutHandle scheduleBlock(long j, TimeoutTask task, CoroutineContext coroutineContext) {
        ScheduledFuture<?> scheduledFutureSchedule = null;
        final ScheduledExecutorService scheduledExecutorService;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }

        if (scheduledExecutorService != null) {
            try {
                scheduledFutureSchedule = scheduledExecutorService.schedule(task, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                final CoroutineJob w = (CoroutineJob) coroutineContext.get(FlowKey.key);
                if (w != null) {
                    w.cancel(cancellationException);
                }
            }
        }

        if (scheduledFutureSchedule != null) {
            return new FutureHandle(scheduledFutureSchedule);
        } else {
            return DefaultDelay.instance.scheduleBlock(j, task, coroutineContext);
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, PendingContinuation continuation) {
        ScheduledFuture<?> schedule = null;
        final ScheduledExecutorService scheduledExecutorService;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }

        if (scheduledExecutorService != null) {
            // The resume task wraps this dispatcher and the continuation and is scheduled after j
            // milliseconds.
            ResumeTask resumeTask = new ResumeTask(this, continuation, 10);
            CoroutineContext coroutineContext = continuation.context;
            try {
                schedule = scheduledExecutorService.schedule(resumeTask, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                final CoroutineJob w = (CoroutineJob) coroutineContext.get(FlowKey.key);
                if (w != null) {
                    w.cancel(cancellationException);
                }
            }
        }

        if (schedule != null) {
            // The future is passed to the continuation's cancel handler, and with remove-on-cancel
            // a cancelled wait also leaves the queue.
            continuation.onCancel(new FutureCanceller(schedule, 0));
        } else {
            DefaultDelay.instance.scheduleResumeAfterDelay(j, continuation);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
