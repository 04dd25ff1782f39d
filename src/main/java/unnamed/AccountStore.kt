/*
 * Keeps the profile screen's state in one StateFlow that the UI reads, and sends every profile
 * action through run. run sets the loading flag, awaits the repository call, and then stores a
 * user-facing error or clears it. Create, update, delete and avatar upload refetch the list only
 * after the repository reports success. That refetch runs inside the same request, so the loading
 * flag stays on until the new list is in. Construction starts the first list load and a separate
 * avatar-preset fetch.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Profile selection and management. */
data class ProfilesState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val profiles: List<UserProfile> = emptyList(),
    val avatarPresets: List<String> = emptyList(),
    val selectedProfile: UserProfile? = null
)

/** The account's profiles (ep_14): list, create, edit, delete, avatar, and choosing one. */
class AccountStore(val repository: AuthRepository) : ViewModel() {
    /**
     * Each change goes through update with copy, so fields set by one request, such as
     * avatarPresets, survive the others.
     */
    val state = MutableStateFlow(ProfilesState())

    init {
        loadProfiles()
        viewModelScope.launch {
            // This runs outside run, so a failed preset fetch leaves the list empty and sets
            // neither the loading flag nor an error.
            repository.getAvatarPresets().onSuccess { presets -> state.update { it.copy(avatarPresets = presets) } }
        }
    }

    fun loadProfiles() = run("Erro ao carregar perfis") {
        repository.fetchProfiles().onSuccess { profiles -> state.update { it.copy(profiles = profiles) } }
    }

    fun selectProfile(profile: UserProfile) = run("Erro ao selecionar perfil") {
        repository.selectProfile(profile.id, profile.name).onSuccess { p -> state.update { it.copy(selectedProfile = p) } }
    }

    fun createProfile(name: String, isKids: Boolean, maturityLevel: Int?, pin: String? = null) = run("Erro ao criar perfil") {
        repository.createProfile(name, pin, isKids, maturityLevel).also { if (it.isSuccess) reload() }
    }

    /**
     * The PIN defaults to the one already on the profile, and isAdmin always comes from the
     * profile, so this call cannot change it.
     */
    fun updateProfile(profile: UserProfile, name: String, isKids: Boolean, avatarUrl: String?, maturityLevel: Int?, pin: String = profile.pin ?: "") = run("Erro ao atualizar perfil") {
        repository.updateProfile(profile.id, name, pin, isKids, avatarUrl, maturityLevel, profile.isAdmin).also { if (it.isSuccess) reload() }
    }

    fun deleteProfile(profileId: Int) = run("Erro ao remover perfil") {
        repository.deleteProfile(profileId).also { if (it.isSuccess) reload() }
    }

    fun uploadAvatar(profileId: Int, uri: Uri) = run("Erro ao fazer upload do avatar") {
        repository.uploadProfileAvatar(profileId, uri).also { if (it.isSuccess) reload() }
    }

    /**
     * A failed refetch is dropped, and the list keeps its old contents.
     */
    private suspend fun reload() {
        repository.fetchProfiles().onSuccess { profiles -> state.update { it.copy(profiles = profiles) } }
    }

    /** Runs a request with the loading flag on, showing its failure. */
    private fun run(fallback: String, request: suspend () -> Result<*>) {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true, error = null) }
            val result = request()
            // For create, update, delete and upload, the result is the action's own Result passed
            // through by also, so a successful action clears the error even if the refetch failed.
            state.update { it.copy(isLoading = false, error = result.exceptionOrNull()?.let { e -> ErrorMessages.toUserErrorMessage(fallback, e) }) }
        }
    }
}
