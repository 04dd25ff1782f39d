package flix.gratis.data.models

import unnamed.FieldName

/**
 * Wraps one ticket with its message list, under keys ticket and messages.
 */
data class TicketDetailsData(
    @FieldName("ticket") val ticket: TicketDetail,
    @FieldName("messages") val messages: List<TicketMessage>
)
