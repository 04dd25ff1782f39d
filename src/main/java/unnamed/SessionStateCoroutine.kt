/*
 * Runs the profile screen's suspend work against the view model: each function calls the auth
 * repository or API service and folds the result into uiState through update, which swaps in a
 * modified copy. Loads set updatedIsLoading first and clear it on both the success and failure
 * paths. Logout ends by replacing the whole state. The two observe functions hand the repository
 * flows to a FlowEmitter.
 */
package unnamed

import flix.gratis.data.models.AppConfig
import kotlinx.coroutines.flow.update

class SessionStateCoroutine(private val viewModel: ProfileViewModel) {
    private suspend fun checkSubscription(): Any? {
        return viewModel.authRepository.isSubscriptionActive()
    }

    private suspend fun observeSessionFlow() {
        // collect returns only when sessionFlow completes, so this suspends for as long as the
        // flow keeps emitting.
        viewModel.authRepository.sessionFlow.collect(FlowEmitter(viewModel, 0))
    }

    private suspend fun loadConfig() {
        var payload: AppConfig?
        try {
            val response = viewModel.apiService.getConfig()
            payload = response.data
            // The state changes only when the response reports success and carries data; otherwise
            // it is left as it was.
            if (response.success && payload != null) {
                val tvUrl = payload.tv?.playStoreUrl
                val appUrl = payload.app?.playStoreUrl
                // Blank URLs from the server keep the values already in the state
                viewModel.uiState.update { state ->
                    state.copy(
                        tvPlayStoreUrl = if (tvUrl != null && !tvUrl.isBlank()) tvUrl else state.tvPlayStoreUrl,
                        appPlayStoreUrl = if (appUrl != null && !appUrl.isBlank()) appUrl else state.appPlayStoreUrl
                    )
                }
                // This repeats the blank test used for the state update, so a URL of "  " reaches
                // neither the state nor MultiRoleHelper.lastMessage.
                if (appUrl != null && !appUrl.isBlank()) {
                    MultiRoleHelper.lastMessage = appUrl
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or the update ends the load with the state unchanged.
            e.message
        }
    }

    private suspend fun loadAvatarPresets() {
        // A failed result is ignored, so the previous presets stay in the state.
        viewModel.authRepository.getAvatarPresets()
            .onSuccess { presets ->
                viewModel.uiState.update { it.copy(updatedAvatarPresets = presets) }
            }
    }

    private suspend fun loadPlans() {
        viewModel.authRepository.getPlans2()
            .onSuccess { plans ->
                viewModel.uiState.update { it.copy(updatedPlans = plans) }
            }
    }

    private suspend fun loadUserProfile() {
        viewModel.uiState.update { it.copy(updatedIsLoading = true) }

        val result = viewModel.authRepository.fetchUserProfile()

        result.onSuccess { user ->
            viewModel.uiState.update { it.copy(updatedIsLoading = false, updatedCurrentUser = user) }

            // A null planId counts as 0, so the plan check launches only for planId 2 or higher;
            // planId 1 launches nothing.
            if ((user.planId ?: 0) > 1) {
                CoroutineLauncher.launch(
                    CoroutineScopeProvider.scopeOf(viewModel),
                    null,
                    null,
                    PlanCheckCoroutine(1, viewModel, null),
                    3
                )
            }
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.uiState.update {
                // On failure the current user is cleared as well, so a stale profile is not shown
                // beside the error.
                it.copy(
                    updatedIsLoading = false,
                    updatedCurrentUser = null,
                    updatedError = MultiRoleHelper.toUserErrorMessage("Erro ao carregar perfil", error)
                )
            }
        }
    }

    private suspend fun loadProfiles() {
        // Clearing the error here is what removes an earlier error on success, because the success
        // branch does not touch it.
        viewModel.uiState.update { it.copy(updatedIsLoading = true, updatedError = null) }

        val result = viewModel.authRepository.fetchProfiles()

        result.onSuccess { profiles ->
            viewModel.uiState.update { it.copy(updatedIsLoading = false, updatedProfiles = profiles) }
        }
        result.exceptionOrNull()?.let { error ->
            viewModel.uiState.update {
                it.copy(
                    updatedIsLoading = false,
                    updatedError = MultiRoleHelper.toUserErrorMessage("Erro ao carregar perfis", error)
                )
            }
        }
    }

    private suspend fun checkSubscriptionStatus(): Any? {
        return viewModel.authRepository.isSubscriptionActive()
    }

    private suspend fun logout() {
        // This loading flag is discarded by the full state replacement below, after the repository
        // logout and the navigator callback have run.
        viewModel.uiState.update { it.copy(updatedIsLoading = true) }
        viewModel.authRepository.logout()
        viewModel.navigator.onLogout()
        // Replace the whole state, keeping only the logout message
        viewModel.uiState.update { ProfileUiState(updatedSuccessMessage = "Logout realizado com sucesso!") }
    }

    private suspend fun observeSelectedProfile() {
        // Same collection pattern as observeSessionFlow; it suspends until selectedProfileFlow
        // completes.
        viewModel.authRepository.selectedProfileFlow.collect(FlowEmitter(viewModel, 1))
    }
}
