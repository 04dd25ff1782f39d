package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// The support screen's requests (ep_15), for FileUploadViewModel.

private fun FileUploadViewModel.fail(fallback: String, e: Exception) {
    uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage(fallback, e)) }
}

private suspend fun FileUploadViewModel.bearer(): String = "Bearer " + (repository.getAuthToken() ?: "")

/** The account's tickets and how many replies are unread. */
fun FileUploadViewModel.loadTickets() {
    viewModelScope.launch {
        uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val response = apiService.getTickets(bearer())
            val data = response.data
            if (response.success && data != null) uiState.update { it.copy(isLoading = false, tickets = data.tickets, unreadCount = data.unreadTotal) }
            else uiState.update { it.copy(isLoading = false, error = response.error ?: "Erro ao carregar tickets") }
        } catch (e: Exception) {
            fail("Erro ao carregar tickets", e)
        }
    }
}

/** One ticket with its messages. */
fun FileUploadViewModel.loadTicket(ticketId: Int) {
    viewModelScope.launch {
        uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val response = apiService.getTicketDetails(bearer(), ticketId)
            val data = response.data
            if (response.success && data != null) uiState.update { it.copy(isLoading = false, currentTicket = data.ticket, currentMessages = data.messages) }
            else uiState.update { it.copy(isLoading = false, error = response.error ?: "Erro ao carregar ticket") }
        } catch (e: Exception) {
            fail("Erro ao carregar ticket", e)
        }
    }
}

/** The ticket categories and the notice shown above them. */
fun FileUploadViewModel.loadSupportCategories() {
    viewModelScope.launch {
        try {
            val response = apiService.getSupportCategories()
            val data = response.data
            if (response.success && data != null) uiState.update { it.copy(categories = data.categories, warningMessage = data.warningMessage ?: "") }
        } catch (e: Exception) {
            fail("Erro ao carregar categorias", e)
        }
    }
}

/** The selected file as the multipart "attachment", if one is selected and readable. */
private fun FileUploadViewModel.attachment(): MultipartBody.Part? {
    val uri: Uri = uiState.value.selectedFileUri ?: return null
    val resolver = application.contentResolver
    val type = resolver.getType(uri) ?: "application/octet-stream"
    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
    return MultipartBody.Part.createFormData("attachment", uiState.value.selectedFileName ?: "anexo", bytes.toRequestBody(type.toMediaTypeOrNull()))
}

/** A new ticket, with the selected file attached (CreateTicketAction); the list is reloaded after it. */
fun FileUploadViewModel.createTicket(category: String, subject: String, message: String) {
    viewModelScope.launch {
        CreateTicketAction(this@createTicket, category, subject, message).invoke(this)
        if (uiState.value.ticketCreated != null) loadTickets()
    }
}

/** Rates a closed ticket (1 to 5), through the first commit's RateTicketLambda. */
fun FileUploadViewModel.rateTicket(ticketId: Int, rating: Int) {
    viewModelScope.launch { RateTicketLambda(this@rateTicket, ticketId, rating).invoke(this) }
}
