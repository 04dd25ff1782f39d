package flix.gratis.data.models

import unnamed.s64

/**
 * Both fields are required; a reply needs a ticket id and a message.
 */
data class ReplyTicketRequest(
    @s64("ticket_id")
    val ticketId: Int,
    @s64("message")
    val message: String
)
