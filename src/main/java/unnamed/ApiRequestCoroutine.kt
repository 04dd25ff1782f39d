/*
 * Runs one of three network requests and reports progress into a view model's UI state, with the
 * branch chosen by the integer kind that the constructors set. Kind 0 selects a profile through
 * ProfileViewModel's repository and runs a callback on success. Kind 1 creates a Pix charge for
 * ProfileViewModel2. Any other kind loads ticket details for FileUploadViewModel. Each branch
 * first sets loading and clears the error, then clears loading and stores either the returned data
 * or a user-facing error message; invoke must run inside a coroutine and ignores its scope
 * argument.
 */
package unnamed

import flix.gratis.data.models.CreatePixChargeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.ErrorMessages.toUserErrorMessage

/**
 * owner is read only by kind 0; payload holds the success callback for kind 0 and the target view
 * model for every other kind.
 */
class ApiRequestCoroutine private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val itemId: Int,
    private val text: String?,
    private val payload: Any?,
) {
    /**
     * Fixes kind to 0, so the callback passed here runs only after selectProfile succeeds.
     */
    constructor(owner: ProfileViewModel, itemId: Int, text: String, payload: () -> Unit) :
        this(0, owner, itemId, text, payload)

    /**
     * The kind is passed through unchanged: 1 creates a Pix charge, and any value other than 0 or
     * 1 loads ticket details.
     */
    constructor(payload: BaseViewModel, itemId: Int, kind: Int) : this(kind, null, itemId, null, payload)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = owner as ProfileViewModel
                // update applies the copy atomically to the state flow, so loading is visible
                // before the repository call suspends.
                vm.uiState.update { it.copy(isLoading = true, errorMessage = null) }
                // selectProfile returns a Result, so failures arrive through onFailure rather than
                // as thrown exceptions.
                val profile = vm.repository.selectProfile(itemId, text)
                profile.onSuccess {
                    vm.uiState.update { it.copy(isLoading = false) }
                    (payload as () -> Unit).invoke()
                }.onFailure { error ->
                    vm.uiState.update {
                        // The fixed prefix is handed to toUserErrorMessage together with the
                        // failure, which builds the text shown to the user.
                        it.copy(isLoading = false, errorMessage = toUserErrorMessage("Erro ao selecionar perfil", error))
                    }
                }
            }

            1 -> {
                val vm = payload as ProfileViewModel2
                // This branch replaces _uiState.value with a copy instead of calling update, so
                // each write reads the latest value first.
                vm._uiState.value = vm._uiState.value.copy(
                    isLoading = true,
                    error = null,
                )
                try {
                    val token = vm.tokenStore.getAuthToken()
                    val request = CreatePixChargeRequest(planId = itemId, token = token)
                    val response = vm.apiService.createPixCharge(request)
                    // Success needs both the success flag and non-null data; otherwise the
                    // server's error text is shown, or the fixed fallback when that is null.
                    if (response.success && response.data != null) {
                        vm._uiState.value = vm._uiState.value.copy(isLoading = false, pixCharge = response.data)
                    } else {
                        vm._uiState.value = vm._uiState.value.copy(
                            isLoading = false,
                            error = response.error ?: "Erro ao criar cobrança",
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions from the token store or the API call end up here, so loading is
                    // cleared on every path.
                    vm._uiState.value = vm._uiState.value.copy(
                        isLoading = false,
                        error = toUserErrorMessage("Erro ao criar cobrança", e),
                    )
                }
            }

            else -> {
                val vm = payload as FileUploadViewModel
                vm._uiState.value = vm._uiState.value.copy(
                    isLoading = true,
                    error = null,
                )
                try {
                    // A null token becomes an empty string, so the request is still sent with the
                    // header "Bearer ".
                    val token = vm.repository.getAuthToken().orEmpty()
                    val response = vm.apiService.getTicketDetails("Bearer $token", itemId)
                    if (response.success && response.data != null) {
                        // The ticket and its messages come from the same response and are stored
                        // in one copy, so the screen never pairs a ticket with another ticket's
                        // messages.
                        vm._uiState.value = vm._uiState.value.copy(
                            isLoading = false,
                            currentTicket = response.data.ticket,
                            currentMessages = response.data.messages,
                        )
                    } else {
                        vm._uiState.value = vm._uiState.value.copy(
                            isLoading = false,
                            error = response.error ?: "Erro ao carregar ticket",
                        )
                    }
                } catch (e: Exception) {
                    // The exception's message is used when it is present; otherwise the generic
                    // communication-failure text is used.
                    vm._uiState.value = vm._uiState.value.copy(
                        isLoading = false,
                        error = "Erro de conexão: ${e.message.orGeneric("Falha de comunicação no servidor.")}",
                    )
                }
            }
        }
    }
}
