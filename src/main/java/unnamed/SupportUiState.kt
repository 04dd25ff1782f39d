package unnamed

import android.net.Uri
import flix.gratis.data.models.CreateTicketResponse
import flix.gratis.data.models.TicketDetail

/**
 * One snapshot of the support screen. Null means absent: no error, no open ticket, no created
 * ticket, no picked file.
 */
data class SupportUiState(
    val isLoading: Boolean,
    val error: String?,
    val categories: List<Any>,
    val warningMessage: String,
    val tickets: List<Any>,
    val unreadCount: Int,
    val currentTicket: TicketDetail?,
    val currentMessages: List<Any>,
    val ticketCreated: CreateTicketResponse?,
    val messageSent: Boolean,
    val ratingSubmitted: Boolean,
    val selectedFileUri: Uri?,
    val selectedFileName: String?,
)
