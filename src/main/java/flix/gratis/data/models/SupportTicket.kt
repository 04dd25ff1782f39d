package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/** A row of the ep_15 ticket list (the full ticket is TicketDetail). */
data class SupportTicket(
    val id: Int,
    val protocol: String,
    val subject: String,
    @SerializedName("category_label")
    val categoryLabel: String,
    val status: String,
    @SerializedName("status_label")
    val statusLabel: String,
    @SerializedName("status_color")
    val statusColor: String,
    @SerializedName("unread_count")
    val unreadCount: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)
