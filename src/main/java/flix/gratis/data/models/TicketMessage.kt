/*
 * Gson maps each JSON ticket message onto TicketMessage, using @SerializedName to pair snake_case
 * keys with camelCase properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only attachmentUrl is nullable, and createdAt stays an unparsed string.
 */
data class TicketMessage(
    @SerializedName("id") val id: Int,
    @SerializedName("sender_type") val senderType: String,
    @SerializedName("sender_name") val senderName: String,
    @SerializedName("message") val message: String,
    @SerializedName("attachment_url") val attachmentUrl: String? = null,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("created_at") val createdAt: String,
)
