/*
 * Keeps the account screen's state in a single MutableStateFlow of ProfileUiState, which the
 * methods change through update and copy. On creation it loads the user and plan, keeps the
 * selected profile and user name in step with the repository's profile and session flows, and
 * reads the store links from the config. Name, password, avatar, downgrade and delete calls all go
 * through request, which handles the loading flag and the error text around each call. Logout is
 * the one path that replaces the whole state instead of copying it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.SubscriptionPlan
import flix.gratis.data.models.User
import flix.gratis.data.models.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The account screen. */
data class ProfileUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val currentUser: User? = null,
    val currentProfile: UserProfile? = null,
    val isSubscriptionActive: Boolean = false,
    val plans: List<SubscriptionPlan> = emptyList(),
    val tvPlayStoreUrl: String = "",
    val appPlayStoreUrl: String = "",
    val isAccountDeleted: Boolean = false,
    val isLoggedOut: Boolean = false,
    val isEditLoading: Boolean = false
)

/**
 * The account: the user and plan (with the VIP check), the selected profile, name, password and
 * avatar changes, deleting the account, downgrading to free and logging out.
 */
class ProfileViewModel(
    val authRepository: AuthRepository,
    val apiService: ApiService,
    val contentState: ContentLoadState,
    val context: Context
) : ViewModel() {
    val uiState = MutableStateFlow(ProfileUiState())
    val repository: AuthRepository
        get() = authRepository

    init {
        // This starts first, but each block below runs in its own coroutine, so the flows may
        // update the state before or after the profile load finishes.
        refreshProfile()
        viewModelScope.launch {
            authRepository.selectedProfileFlow.collect { profile -> uiState.update { it.copy(currentProfile = profile) } }
        }
        // A name saved by another screen's copy (edit_profile) reaches this one through the stored session.
        viewModelScope.launch {
            // Only the username changes, and only when both a session and a loaded currentUser
            // exist; a null session or user leaves the state as it is.
            authRepository.sessionFlow.collect { session -> session?.let { s -> uiState.update { it.copy(currentUser = it.currentUser?.copy(username = s.name)) } } }
        }
        viewModelScope.launch {
            try {
                val app = apiService.getConfig().data
                // A missing tv entry gives an empty string.
                uiState.update { it.copy(tvPlayStoreUrl = app.tv?.playStoreUrl.orEmpty(), appPlayStoreUrl = app.app.playStoreUrl) }
            } catch (e: Exception) {
                // A failed config load leaves both store links at their empty defaults.
                e.message
            }
        }
    }

    fun refreshProfile() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, errorMessage = null) }
            authRepository.fetchUserProfile().onSuccess { user ->
                uiState.update { it.copy(isLoading = false, currentUser = user) }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, currentUser = null, errorMessage = ErrorMessages.toUserErrorMessage("Erro ao carregar perfil", e)) }
            }
            // This runs after the profile result, whatever its outcome; a failed plans call gives
            // an empty list.
            val active = authRepository.isSubscriptionActive()
            val plans = authRepository.getPlans2().getOrDefault(emptyList())
            uiState.update { it.copy(isSubscriptionActive = active, plans = plans) }
        }
    }

    fun updateUserName(name: String) = request("Erro ao atualizar perfil") {
        authRepository.updateUserName(name).onSuccess { user -> uiState.update { it.copy(currentUser = user, successMessage = "Perfil atualizado!") } }
    }

    fun changePassword(current: String, new: String) = request("Erro ao alterar senha") {
        authRepository.changePassword(current, new).onSuccess { message -> uiState.update { it.copy(successMessage = message) } }
    }

    fun uploadAvatar(uri: Uri) = request("Erro ao atualizar avatar") {
        authRepository.uploadAvatar(context, uri).onSuccess { url ->
            uiState.update { it.copy(currentUser = it.currentUser?.copy(avatarUrl = url), successMessage = "Avatar atualizado!") }
        }
    }

    fun downgradeToFree() = request("Erro ao converter para plano gratuito") {
        // On success, profile and plans are reloaded in a new coroutine that sets its own loading
        // flag.
        authRepository.downgradeToFree().onSuccess { refreshProfile() }
    }

    fun deleteAccount() = request("Erro ao excluir conta") {
        authRepository.deleteAccount().onSuccess { uiState.update { it.copy(isAccountDeleted = true) } }
    }

    fun logout() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            authRepository.logout()
            contentState.setLoaded(false)
            // Assigning a fresh state resets user, plans, store links and profile to their
            // defaults and clears isLoading.
            uiState.value = ProfileUiState(successMessage = "Logout realizado com sucesso!", isLoggedOut = true)
        }
    }

    fun clearMessages() = uiState.update { it.copy(errorMessage = null, successMessage = null) }

    /**
     * Sets loading and clears the old error, runs the call, then clears loading and sets the
     * error. For example, a failed deleteAccount gets toUserErrorMessage("Erro ao excluir conta",
     * e), and a success sets the error to null.
     */
    private fun request(fallback: String, call: suspend () -> Result<*>) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, errorMessage = null) }
            val result = call()
            // A success message set by the call's onSuccess is already in the state, and copy
            // keeps it.
            uiState.update { it.copy(isLoading = false, errorMessage = result.exceptionOrNull()?.let { e -> ErrorMessages.toUserErrorMessage(fallback, e) }) }
        }
    }
}
