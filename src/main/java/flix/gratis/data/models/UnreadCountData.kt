package flix.gratis.data.models

import unnamed.s64

/**
 * Data contenido del unread count
 */
data class UnreadCountData(
    @s64("unread_count")
    val unreadCount: Int
)
