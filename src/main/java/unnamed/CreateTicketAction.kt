/*
 * Submits a support ticket as a multipart request and reflects each stage in the view model's
 * ticket UI state. The state is first marked as loading. The token, subject and message are then
 * sent as text/plain parts, and an attachment part is added if the state holds a readable
 * attachment URI. A response counts as success only when it has both the success flag and non-null
 * data, and then the created ticket is stored. Otherwise the server error is shown. Any exception
 * thrown along the way becomes a connection error message.
 */
package unnamed

import flix.gratis.data.models.CreateTicketResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class CreateTicketAction(
    val state: FileUploadViewModel,
    val token: String,
    val subject: String,
    val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val uiState = state.uiState
        // The loading state is published before any I/O, so the UI updates even if everything
        // after this throws.
        val loading = TicketUiState.copyOf(
            uiState.value as TicketUiState, true, null, null, null, null, 0, null, null, null, false,
            false, null, null, 7932
        )
        uiState.updateState(null, loading)
        try {
            // A missing auth token becomes an empty string, so the header is just "Bearer " with
            // nothing after it.
            val authToken = state.repository.getAuthToken() ?: ""
            val bearerToken = "Bearer " + authToken
            val tokenBody = token.toRequestBody("text/plain".toMediaTypeOrNull())
            val subjectBody = subject.toRequestBody("text/plain".toMediaTypeOrNull())
            val messageBody = message.toRequestBody("text/plain".toMediaTypeOrNull())
            // The URI is read from the state after the loading update, so it is whatever
            // attachment was selected at that moment.
            val attachmentUri = (uiState.value as TicketUiState).attachmentUri
            val filePart: MultipartBody.Part?
            if (attachmentUri != null) {
                val contentResolver = state.application.applicationContext.contentResolver
                // When the resolver cannot tell the type, the file is sent as generic binary.
                val mimeType = contentResolver.getType(attachmentUri) ?: "application/octet-stream"
                // The whole file is read into memory, and use closes the stream. A null stream
                // drops the attachment, and the ticket is still sent without it.
                val fileBytes = contentResolver.openInputStream(attachmentUri)?.use { it.readBytes() }
                if (fileBytes != null) {
                    val requestFile = fileBytes.toRequestBody(mimeType.toMediaTypeOrNull())
                    // The part is named "attachment" and carries the selected file name from the
                    // state.
                    filePart = MultipartBody.Part.createFormData(
                        "attachment",
                        (uiState.value as TicketUiState).selectedFileName,
                        requestFile
                    )
                } else {
                    filePart = null
                }
            } else {
                filePart = null
            }
            val response = state.apiService.createTicket(bearerToken, tokenBody, subjectBody, messageBody, filePart)
            // A response with success set but null data falls through to the error path below.
            if (response.success && response.data != null) {
                val created = TicketUiState.copyOf(
                    uiState.value as TicketUiState, false, null, null, null, null, 0, null, null,
                    response.data as CreateTicketResponse, false, false, null, null, 1790
                )
                uiState.updateState(null, created)
                // Returning here keeps the success state from being overwritten by the failure
                // update.
                return
            }
            val value = uiState.value as TicketUiState
            val error = response.error
            // A null server error is replaced by a fixed default message.
            val failed = TicketUiState.copyOf(
                value, false, error ?: "Erro ao criar ticket", null, null, null, 0,
                null, null, null, false, false, null, null, 8188
            )
            uiState.updateState(null, failed)
        } catch (e: Exception) {
            val value = uiState.value as TicketUiState
            // The exception message passes through the sanitizer, which receives a fallback text
            // for when it has no message to use, and is prefixed with the connection error label.
            val failed = TicketUiState.copyOf(
                value, false,
                StringUtil.concat(
                    "Erro de conexão: ",
                    ErrorMessages.sanitize(e.message, "Falha de comunicação no servidor.")
                ), null, null, null, 0, null,
                null, null, false, false, null, null, 8188
            )
            uiState.updateState(null, failed)
        }
    }
}
