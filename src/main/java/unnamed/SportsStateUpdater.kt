package unnamed

import flix.gratis.data.models.SportsUiState

/** Stores the repository's availability flag in the UI state, retrying until the update applies. */
internal fun refreshSportsAvailability(viewModel: SportsViewModel): suspend (TaskScope) -> Unit = {
    val state = viewModel.uiState
    while (true) {
        val current = state.value
        // checkAvailability sits inside the loop, so it runs again on every retry.
        val updated = (current as SportsUiState).copy(isAvailable = viewModel.repository.checkAvailability())
        if (state.compareAndSet(current, updated)) break
    }
}
