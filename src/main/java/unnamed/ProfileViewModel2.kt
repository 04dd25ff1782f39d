/*
 * Keeps payment-screen state in one MutableStateFlow of PaymentState. Plans load when the view
 * model is created, createPixCharge creates a charge and polls it, and loadProfile calls the
 * profile endpoint without storing anything. Every change goes through update with copy, so
 * coroutines running at once don't overwrite each other's fields. API errors and exceptions end up
 * as text in the error field instead of propagating.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.CreatePixChargeRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel2(
    val apiService: ApiService,
    val tokenStore: AuthRepository
) : ViewModel() {

    val uiStateSource = MutableStateFlow(PaymentState(false, null, emptyList(), true, null, null, emptyList()))
    val uiState = uiStateSource.asStateFlow()

    /**
     * Returns the same MutableStateFlow as uiStateSource, so writes through it reach uiState
     * collectors directly.
     */
    val _uiState: MutableStateFlow<PaymentState>
        get() = uiStateSource

    init {
        // Runs in viewModelScope, so loading is cancelled if the view model is cleared first.
        viewModelScope.launch { loadPlans() }
    }

    suspend fun loadPlans() {
        uiStateSource.update { it.copy(isLoading = true, error = null) }
        try {
            val response = apiService.getPaymentPlans(tokenStore.getAuthToken())
            val data = response.data
            // Plans and gatewayEnabled are replaced only when success is true and data is
            // non-null; any other response keeps the old plans and sets an error.
            if (response.success && data != null) uiStateSource.update { it.copy(isLoading = false, plans = data.plans, gatewayEnabled = data.gatewayEnabled) }
            else uiStateSource.update { it.copy(isLoading = false, error = response.error ?: "Erro ao carregar planos") }
        } catch (e: Exception) {
            // A thrown exception clears the spinner just like a failed response, with its message
            // built by ErrorMessages.
            uiStateSource.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao carregar planos", e)) }
        }
    }

    /** A PIX charge for the plan, then its status every 5 s until paid or expired (30 min at most). */
    fun createPixCharge(planId: Int) {
        viewModelScope.launch {
            // Clears the previous charge and status first, so an old QR code or paid status never
            // shows while the new request runs.
            uiStateSource.update { it.copy(isLoading = true, error = null, pixCharge = null, paymentStatus = null) }
            try {
                val response = apiService.createPixCharge(CreatePixChargeRequest(planId = planId, token = tokenStore.getAuthToken()))
                val charge = response.data
                if (!response.success || charge == null) {
                    uiStateSource.update { it.copy(isLoading = false, error = response.error ?: "Erro ao criar cobrança") }
                    return@launch
                }
                uiStateSource.update { it.copy(isLoading = false, pixCharge = charge) }
                // The delay comes before each check, so the first poll is 5 s after the charge
                // appears and the last is at 360 × 5 s = 1800 s; if neither state arrives, the
                // loop ends with no error set.
                repeat(360) {
                    delay(5000)
                    val status = apiService.checkPaymentStatus(charge.transactionId).data
                    // A response without data keeps the last known status and polling continues.
                    if (status != null) uiStateSource.update { it.copy(paymentStatus = status) }
                    if (status != null && (status.isPaid || status.isExpired)) {
                        // Only a paid result refreshes the subscription; an expired one just stops
                        // polling.
                        if (status.isPaid) tokenStore.checkSubscriptionStatus()
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // An exception from any status check also ends polling, because the whole loop
                // sits inside this try.
                uiStateSource.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao criar cobrança", e)) }
            }
        }
    }

    suspend fun loadProfile() {
        try {
            val token = tokenStore.getAuthToken()
            // A null or empty token skips the request entirely.
            if (token.isNullOrEmpty()) return

            // The response is discarded, so this call never changes uiState.
            apiService.getProfile("Bearer $token", token)
        } catch (e: Exception) {
            // Errors are ignored
        }
    }
}
