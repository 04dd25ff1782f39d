/*
 * Runs one availability check for a "vod" stream and, suspending until it answers, either
 * navigates to a route built from the id, title, subtitle and duration, or only sets the loading
 * state to true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Navigates to the built route when the check for [id] succeeds,
 * otherwise sets [loadingState].
 */
class ShowSnackbarIfAvailable(
    private val repository: ContinueWatchingViewModel,
    private val id: Int,
    private val snackbarHostState: NavigationController,
    private val title: String,
    private val subtitle: String,
    private val duration: Long,
    private val loadingState: MutableBooleanState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same "vod" type string goes to both the check and the route, so both refer to one
        // kind of stream.
        val available = repository.refreshSession(id, "vod")
        if (available) {
            val pl = PlaylistStore.buildRoute(
                type = "vod",
                streamId = id,
                title = title,
                subtitle = subtitle,
                duration = duration,
            )
            snackbarHostState.navigate(pl)
        } else {
            loadingState.setValue(true)
        }
    }
}
