package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.TvDevice
import flix.gratis.data.models.TvMobileAuthorizeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The state of a TV pairing code. */
sealed class GeneratingCodeState : PairingState() {
    object Idle : GeneratingCodeState()
    object Loading : GeneratingCodeState()
    data class Success(val code: String, val expiresInSeconds: Int) : GeneratingCodeState()
    data class Error(val message: String) : GeneratingCodeState()
}

/**
 * TV pairing (ep_17): a code for a TV to enter, the paired TVs against the plan's limit, and
 * authorising a TV that opened the app's pairing link.
 */
class FavoritesStore(
    val apiService: ApiService,
    val authRepository: AuthRepository
) : ViewModel() {
    val codeState = MutableStateFlow<GeneratingCodeState>(GeneratingCodeState.Idle)
    val devices = MutableStateFlow<List<TvDevice>>(emptyList())
    val activeTvCount = MutableStateFlow(0)
    val maxTvCount = MutableStateFlow(0)
    val authorizeMessage = MutableStateFlow<String?>(null)

    init {
        loadDevices()
    }

    fun generateCode() {
        viewModelScope.launch { TvPairingLambda(this@FavoritesStore).generateCode() }
    }

    fun loadDevices() {
        viewModelScope.launch { TvPairingLambda(this@FavoritesStore).loadDevices() }
    }

    /** Authorises the TV session of a pairing link (tv_pairing?uuid=). */
    fun authorizeTv(uuid: String) {
        viewModelScope.launch {
            try {
                val token = authRepository.getAuthToken() ?: throw Exception("Não autenticado")
                val response = apiService.authorizeTvSession("Bearer $token", TvMobileAuthorizeRequest(uuid))
                authorizeMessage.value = if (response.success) "TV autorizada com sucesso!" else response.error ?: "Erro ao autorizar TV"
                if (response.success) TvPairingLambda(this@FavoritesStore).loadDevices()
            } catch (e: Exception) {
                authorizeMessage.value = ErrorMessages.toUserErrorMessage("Erro ao autorizar TV", e)
            }
        }
    }

    fun reset() {
        codeState.value = GeneratingCodeState.Idle
        authorizeMessage.value = null
    }
}
