/*
 * Immutable snapshot of the support screen: the loading and error flags, the categories, the
 * tickets with an unread count, and the open ticket with its messages. It also holds the results
 * of the create, send and rate actions and the chosen attachment. The companion copy builds a new
 * state field by field from a bitmask.
 */
package unnamed

import android.net.Uri
import flix.gratis.data.models.CreateTicketResponse
import flix.gratis.data.models.TicketDetail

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
) {
    companion object {
        /**
         * copy as Java reaches it, with Kotlin's default mask: a set bit i keeps field i as it is,
         * a clear one takes the argument.
         */
        @JvmStatic
        fun copy(
            s: SupportUiState, isLoading: Boolean, error: String?, categories: List<Any>?, warningMessage: String?,
            tickets: List<Any>?, unreadCount: Int, currentTicket: TicketDetail?, currentMessages: List<Any>?,
            ticketCreated: CreateTicketResponse?, messageSent: Boolean, ratingSubmitted: Boolean,
            selectedFileUri: Uri?, selectedFileName: String?, mask: Int
        ): SupportUiState {
            // Bits count from isLoading at 0 to selectedFileName at 12, in constructor order, and
            // bits above 12 have no effect.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Example: mask 8190 (bits 1 to 12 set) keeps every field except isLoading, which
            // comes from the argument. For categories, warningMessage, tickets and
            // currentMessages, a clear bit with a null argument throws NullPointerException at !!.
            return SupportUiState(
                if (keep(0)) s.isLoading else isLoading,
                if (keep(1)) s.error else error,
                if (keep(2)) s.categories else categories!!,
                if (keep(3)) s.warningMessage else warningMessage!!,
                if (keep(4)) s.tickets else tickets!!,
                if (keep(5)) s.unreadCount else unreadCount,
                if (keep(6)) s.currentTicket else currentTicket,
                if (keep(7)) s.currentMessages else currentMessages!!,
                if (keep(8)) s.ticketCreated else ticketCreated,
                if (keep(9)) s.messageSent else messageSent,
                if (keep(10)) s.ratingSubmitted else ratingSubmitted,
                if (keep(11)) s.selectedFileUri else selectedFileUri,
                if (keep(12)) s.selectedFileName else selectedFileName
            )
        }
    }
}
