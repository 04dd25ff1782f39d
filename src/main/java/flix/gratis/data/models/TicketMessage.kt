package flix.gratis.data.models

import unnamed.s64

/**
 * Only attachmentUrl is optional and defaults to null; createdAt stays an unparsed string.
 */
data class TicketMessage(
    @s64("id") val id: Int,
    @s64("sender_type") val senderType: String,
    @s64("sender_name") val senderName: String,
    @s64("message") val message: String,
    @s64("attachment_url") val attachmentUrl: String? = null,
    @s64("is_read") val isRead: Boolean,
    @s64("created_at") val createdAt: String,
)
