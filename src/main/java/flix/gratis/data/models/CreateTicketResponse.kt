package flix.gratis.data.models

import unnamed.JsonField

/**
 * protocol is a String, kept separate from the numeric ticketId.
 */
data class CreateTicketResponse(
    @JsonField("ticket_id") val ticketId: Int,
    @JsonField("protocol") val protocol: String,
    @JsonField("message") val message: String
)
