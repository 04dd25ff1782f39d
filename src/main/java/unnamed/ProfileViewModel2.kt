package unnamed

import androidx.lifecycle.ViewModel
import flix.gratis.data.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel2(
    val apiService: ApiService,
    val tokenStore: AuthRepository
) : ViewModel() {

    val uiStateSource = MutableStateFlow(PaymentState(false, null, emptyList(), true, null, null, emptyList()))
    val uiState = uiStateSource.asStateFlow()

    suspend fun loadProfile() {
        try {
            val token = tokenStore.getAuthToken()
            // A missing or empty token returns early without calling the API.
            if (token.isNullOrEmpty()) return

            // The response is discarded and any exception is swallowed, so callers never see a
            // failure and uiState is not updated here.
            apiService.getProfile("Bearer $token", token)
        } catch (e: Exception) {
            // Errors are ignored
        }
    }
}
