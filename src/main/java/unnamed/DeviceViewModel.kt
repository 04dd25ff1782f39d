/*
 * Loads the account's device list into uiState and starts device removals, both on viewModelScope.
 * loadDevices runs once from init and can be called again. Each run sets isLoading, clears error
 * and fetches the list with the stored auth token. It then marks the entry whose deviceId matches
 * this device's id as current, moves it to the front, and writes the list with the plan's
 * maxDevices. A missing token or an HTTP 401 sets isSessionExpired, while other failures only set
 * error; clearMessages resets message and error once the screen has shown them.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.UserDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The "My devices" screen: the account's devices, this one first, and removing one. */
data class DevicesUiState(
    val isLoading: Boolean = false,
    val devices: List<UserDevice> = emptyList(),
    val currentDeviceId: String? = null,
    val maxDevices: Int = 1,
    val message: String? = null,
    val error: String? = null,
    val isSessionExpired: Boolean = false
)

class DeviceViewModel(
    val api: ApiService,
    val tokenProvider: AuthRepository,
    val context: Context
) : ViewModel() {
    val uiState = MutableStateFlow(DevicesUiState())

    init {
        loadDevices()
    }

    fun loadDevices() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val token = tokenProvider.getAuthToken()
                if (token == null) {
                    uiState.update { it.copy(isLoading = false, error = "Você precisa estar logado", isSessionExpired = true) }
                    return@launch
                }
                val response = api.getDevices("Bearer $token", token)
                val data = response.data
                if (response.success && data != null) {
                    val currentDeviceId = DeviceIdProvider.getDeviceId(context)
                    // sortedByDescending on a Boolean puts true first and keeps the rest in order,
                    // because the sort is stable; devices A, B (current), C become B, A, C.
                    val devices = data.devices.map { it.copy(isCurrent = it.deviceId == currentDeviceId) }
                        .sortedByDescending { it.isCurrent }
                    uiState.update { it.copy(isLoading = false, devices = devices, currentDeviceId = currentDeviceId, maxDevices = data.maxDevices) }
                } else {
                    uiState.update { it.copy(isLoading = false, error = response.error ?: "Erro ao carregar dispositivos") }
                }
            } catch (e: ApiHttpException) {
                // This catch comes before the generic one because HttpException is itself an
                // Exception; a 401 is handled like a missing token.
                if (e.code == 401) uiState.update { it.copy(isLoading = false, error = "Sessão expirada. Faça login novamente.", isSessionExpired = true) }
                else uiState.update { it.copy(isLoading = false, error = "Erro do servidor (${e.code})") }
            } catch (e: Exception) {
                uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro de conexão", e)) }
            }
        }
    }

    fun removeDevice(id: Int) {
        viewModelScope.launch { runRemoveDevice(id) }
    }

    fun clearMessages() {
        uiState.update { it.copy(message = null, error = null) }
    }
}
