package flix.gratis.data.models

import unnamed.s64

/**
 * Neither field is nullable, so both must be present in every response.
 */
data class ReplyTicketResponse(
    @s64("message_id")
    val messageId: Int,
    @s64("message")
    val message: String
)
