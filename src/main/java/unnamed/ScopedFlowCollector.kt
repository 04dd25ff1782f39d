package unnamed

import kotlin.jvm.internal.Ref

/**
 * Collector that cancels the previously launched child when a new value is emitted
 * and launches [flow] for the new value.
 */
class ScopedFlowCollector<T, R>(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val flow: ScopedFlowBuilder<T, R>,
    private val collector: DownloadFlowCollector<R>,
) : DownloadFlowCollector<T> {
    /**
     * Waits for the previous child to finish before launching the next, so two children never run
     * for this collector at the same time.
     */
    override suspend fun emit(value: T) {
        // Cancels the previous child and waits for it to finish
        jobRef.element?.let { previousFlow ->
            previousFlow.cancel(FlowCancellationException("Child of the scoped flow was cancelled", 0))
            previousFlow.join()
        }
        // Launches new flow inside the scope
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // The child starts undispatched, running in the caller's thread up to its first
            // suspension.
            flow(collector, value) // <- calling the new collector
        }
    }
}
