package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Datos de lista de tickets
 */
data class TicketsListData(
    @SerializedName("tickets") val tickets: List<SupportTicket>,
    @SerializedName("unread_total") val unreadTotal: Int,
)
