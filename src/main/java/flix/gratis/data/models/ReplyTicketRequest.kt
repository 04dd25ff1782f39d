/*
 * Pairs a ticket id with the reply text to post to that ticket.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class ReplyTicketRequest(
    @SerializedName("ticket_id")
    val ticketId: Int,
    @SerializedName("message")
    val message: String
)
