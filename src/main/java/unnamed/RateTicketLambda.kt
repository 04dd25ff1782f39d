/*
 * Sends a rating for a ticket and reflects its progress in the view model's SupportUiState. It
 * sets loading first, then posts the rating with a bearer token. On success it updates the state
 * and calls viewModel.owner with the ticket id. On failure it stores the server's error or a
 * default message.
 */
package unnamed

import flix.gratis.data.models.RateTicketRequest
import kotlin.coroutines.cancellation.CancellationException

class RateTicketLambda(val viewModel: FileUploadViewModel, val ticketId: Int, val rating: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        val uiState = viewModel.uiState
        // Loading is set before the request, and every outcome below except cancellation clears it.
        uiState.updateState(null, SupportUiState.copyWith(uiState.value as SupportUiState, true, null, null, null, null, 0, null, null, null, false, false, null, null, 7164))
        try {
            // A missing token becomes empty, so the header is just "Bearer ".
            val authToken = viewModel.session.getAuthToken() ?: ""

            val str = "Bearer $authToken"
            val response = viewModel.api.rateTicket(str, RateTicketRequest(ticketId, rating))
            if (response.success) {
                uiState.updateState(null, SupportUiState.copyWith(uiState.value as SupportUiState, false, null, null, null, null, 0, null, null, null, false, true, null, null, 7166))
                // The owner call happens only after a successful response.
                viewModel.owner(ticketId)
            } else {
                val error = response.error
                // A null server error falls back to the default rating message.
                uiState.updateState(null, SupportUiState.copyWith(uiState.value as SupportUiState, false, error ?: "Erro ao enviar avaliação", null, null, null, 0, null, null, null, false, false, null, null, 8188))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown untouched so the coroutine can stop. In that case the state
            // is left as it is.
            if (e is CancellationException) throw e
            // Any other Exception, including network failures, ends loading with a connection error.
            uiState.updateState(null, SupportUiState.copyWith(uiState.value as SupportUiState, false, "Erro de conexão: " + ErrorMessages2.describe(e.message, "Falha de comunicação no servidor."), null, null, null, 0, null, null, null, false, false, null, null, 8188))
        }
        return Unit
    }
}
