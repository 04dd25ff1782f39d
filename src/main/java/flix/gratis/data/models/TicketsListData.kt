package flix.gratis.data.models

import unnamed.s64

/**
 * Datos de lista de tickets
 */
data class TicketsListData(
    @s64("tickets") val tickets: List<SupportTicket>,
    @s64("unread_total") val unreadTotal: Int,
)
