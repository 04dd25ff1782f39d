/*
 * Sends a reply to ticketId in viewModelScope, with text parts and an optional attachment, and
 * tracks progress in uiState. First uiState is marked loading. Then the selected file is read and
 * the request is sent. On success the selection is cleared and loadPage reloads the ticket.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

fun FileUploadViewModel.sendTicketMessage(ticketId: Int, message: String) {
        viewModelScope.launch {
            // Resets error and messageSent so a result from an earlier send is not shown during
            // this one.
            uiState.value = uiState.value.copy(isLoading = true, error = null, messageSent = false)
            try {
                val token = repository.getAuthToken() ?: ""
                val tokenPart = "Bearer $token"
                
                val ticketBody = ticketId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val messageBody = message.toRequestBody("text/plain".toMediaTypeOrNull())
                
                var attachmentPart: okhttp3.MultipartBody.Part? = null
                uiState.value.selectedFileUri?.let { uri ->
                    val resolver = context.applicationContext.contentResolver
                    // An unknown MIME type falls back to application/octet-stream.
                    val fileType = resolver.getType(uri) ?: "application/octet-stream"
                    val stream = resolver.openInputStream(uri)
                    // The whole file is read into memory and use closes the stream. If
                    // openInputStream gives null, the reply is sent with no attachment.
                    stream?.use { it.readBytes() }?.let { bytes ->
                        val requestFile = bytes.toRequestBody(fileType.toMediaTypeOrNull())
                        attachmentPart = okhttp3.MultipartBody.Part.createFormData(
                            "attachment", 
                            uiState.value.selectedFileName, 
                            requestFile
                        )
                    }
                }
                
                val response = apiService.replyTicket(tokenPart, ticketBody, messageBody, attachmentPart)
                if (response.success) {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        messageSent = true,
                        selectedFileUri = null,
                        selectedFileName = null
                    )
                    loadPage(ticketId)
                } else {
                    uiState.value = uiState.value.copy(isLoading = false, error = response.error ?: "Erro ao enviar mensagem")
                }
            } catch (e: Exception) {
                // Any exception lands here, including read errors on the attachment.
                // sanitizeMessage gets the exception text and a fallback.
                uiState.value = uiState.value.copy(isLoading = false, error = "Erro de conex\u00e3o: ${PatternHolder.sanitizeMessage(e.message, "Falha de comunica\u00e7\u00e3o no servidor.")}")
            }
        }
    }
