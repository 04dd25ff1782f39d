/*
 * Runs one coroutine action on a ScreenViewModel, chosen by kind. Kinds 1 and 3 only call
 * controller.prepare, kind 2 returns what source.fetch returns, and kind 0 collects controller
 * updates into a ViewModelCollector built with 3. Any other kind prepares the controller and then
 * clears errorMessage.
 */
package unnamed

class ActionStateLambda(
    @JvmField val kind: Int,
    @JvmField val viewModel: ScreenViewModel,
) : suspend (LaunchScope) -> Any? {
    override suspend fun invoke(p1: LaunchScope): Any? =
        if (kind != 3) {
            if (kind != 2) {
                if (kind != 1) {
                    if (kind != 0) {
                        viewModel.controller.prepare()
                        val uiState = viewModel.uiState
                        // Clears the error message, retrying until the swap succeeds.
                        while (true) {
                            val value = uiState.value
                            // The copy is built from the value just read, so if another writer
                            // changes the state in between, compareAndSet fails and the loop
                            // rereads instead of overwriting that change.
                            if (uiState.compareAndSet(value, value.copy(errorMessage = null))) break
                        }
                        Unit
                    } else {
                        FlowCollection.collectWith(
                            viewModel.controller.updates.flow,
                            ViewModelCollector(viewModel, 3)
                        )
                        // Runs only once collectWith has returned; this branch then yields null
                        // instead of Unit.
                        CollectGuard.collectReturned()
                        null
                    }
                } else {
                    viewModel.controller.prepare()
                    Unit
                }
            } else {
                viewModel.source.fetch()
            }
        } else {
            viewModel.controller.prepare()
            Unit
        }
}
