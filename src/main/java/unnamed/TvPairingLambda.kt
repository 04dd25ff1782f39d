/*
 * Fetches a TV pairing code and the paired TV device list through apiService with a bearer token
 * from authRepository, writing results into the view model's observable values. generateCode
 * starts at Loading and ends in Success or an Error message, turning HTTP failures into user
 * messages; loadDevices changes nothing when no token exists, the response is unsuccessful or the
 * call fails.
 */
package unnamed

import com.google.gson.Gson
import retrofit2.HttpException

internal class TvPairingLambda(
    private val viewModel: FavoritesStore,
) {
    private val apiService get() = viewModel.apiService
    private val authRepository get() = viewModel.authRepository

    suspend fun generateCode() {
        // Set before any request so observers see progress; every path below replaces it.
        viewModel.codeState.value = GeneratingCodeState.Loading

        try {
            val token = authRepository.getAuthToken()
            if (token == null) {
                viewModel.codeState.value = GeneratingCodeState.Error("Não autenticado")
                return
            }

            val response = apiService.generateTvPairingCode("Bearer $token")

            // Both the success flag and non-null data are required; otherwise response.error or a
            // default message becomes the error.
            if (response.success && response.data != null) {
                viewModel.codeState.value = GeneratingCodeState.Success(
                    code = response.data.code,
                    expiresInSeconds = response.data.expiresInSeconds,
                )
                viewModel.activeTvCount.value = response.data.currentTvs
                viewModel.maxTvCount.value = response.data.maxTvs
            } else {
                viewModel.codeState.value = GeneratingCodeState.Error(response.error ?: "Erro ao gerar código")
            }
        } catch (e: HttpException) {
            val errorBody = e.response?.errorBody?.string()
            val userMessage = when (e.code) {
                401 -> "Sessão expirada. Por favor, faça login novamente."
                // Expiry keywords are checked before the VIP ones, so a body containing both
                // expirou and VIP shows the expiry message.
                403 -> when {
                    errorBody?.contains("subscription_expired") == true ||
                        errorBody?.contains("expirou") == true -> {
                        "Sua assinatura VIP expirou. Por favor, renove seu plano para continuar usando a TV Android."
                    }
                    errorBody?.contains("VIP") == true || errorBody?.contains("assinantes") == true -> {
                        "Recurso exclusivo para assinantes VIP. Assine um plano para ter acesso."
                    }
                    else -> {
                        // Reads a string error field from the body as JSON; a null body, a missing
                        // or non-string field or a parse failure yields Acesso negado.
                        try {
                            val gson = Gson()
                            val errorJson = gson.fromJson(errorBody, Map::class.java)
                            errorJson?.get("error") as? String ?: "Acesso negado"
                        } catch (_: Exception) {
                            "Acesso negado"
                        }
                    }
                }
                else -> "Erro ao gerar código (${e.code})"
            }
            viewModel.codeState.value = GeneratingCodeState.Error(userMessage)
        } catch (e: Exception) {
            // HttpException is caught first, so only other failures, such as connection errors,
            // reach this message.
            viewModel.codeState.value = GeneratingCodeState.Error(ErrorMessages.toUserErrorMessage("Erro de conexão", e))
        }
    }

    suspend fun loadDevices() {
        try {
            val token = authRepository.getAuthToken() ?: return
            val response = apiService.getTvDevices("Bearer $token")
            if (response.success && response.data != null) {
                viewModel.devices.value = response.data.devices
                viewModel.activeTvCount.value = response.data.activeCount
                viewModel.maxTvCount.value = response.data.maxDevices
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
