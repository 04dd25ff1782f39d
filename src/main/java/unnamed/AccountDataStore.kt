package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Login and registration. */
data class AuthUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val isLoggedIn: Boolean = false,
    val user: User? = null,
    val shouldNavigate: Boolean = false
)

/**
 * Login and register (ep_1), sending this device's id, name, model, Android version, app version
 * and push token, as the server lists devices by them.
 */
class AccountDataStore(
    val context: Context,
    val authRepository: AuthRepository
) : ViewModel() {
    val uiState = MutableStateFlow(AuthUiState())
    val state: MutableStateFlow<AuthUiState>
        get() = uiState

    private fun fcmToken(): String? =
        context.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE).getString("fcm_token", null)

    fun login(email: String, password: String) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            authRepository.login(
                email.trim(), password, DeviceIdProvider.getDeviceId(context), Build.DEVICE,
                "${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.RELEASE, "1.0.2", fcmToken()
            ).onSuccess { user ->
                uiState.update { it.copy(isLoading = false, isLoggedIn = true, user = user) }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = e.message ?: "Erro ao fazer login") }
            }
        }
    }

    fun register(username: String, email: String, password: String) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            authRepository.register(
                username = username.trim(), email = email.trim(), password = password,
                deviceId = DeviceIdProvider.getDeviceId(context), deviceName = Build.DEVICE,
                deviceBrand = "${Build.MANUFACTURER} ${Build.MODEL}", androidVersion = Build.VERSION.RELEASE,
                apkVersion = "1.0.2", fcmToken = fcmToken()
            ).onSuccess {
                uiState.update { it.copy(isLoading = false, successMessage = "Conta criada com sucesso! Faça login para continuar.") }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = e.message ?: "Erro ao criar conta") }
            }
        }
    }

    fun clearMessages() = uiState.update { it.copy(error = null, successMessage = null) }
}
