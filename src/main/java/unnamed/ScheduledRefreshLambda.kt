package unnamed

class ScheduledRefreshLambda(
    private val kind: Int,
    private val host: ScreenHost,
) {
    suspend operator fun invoke() {
        // Kind 0 runs the save block on the worker context and then resets the state;
        // any other kind waits for the pending task, if there is one
        if (kind == 0) {
            CoroutineLauncher.runWith(SaveRecordingLambda(host, null, 0), ContextHolder.workerContext)
            // The reset runs only after runWith returns.
            host.state.replaceState(null, RecorderIdle.instance)
        } else {
            // A null pending task makes this return immediately.
            host.pendingTask?.awaitCompletion()
        }
    }
}
