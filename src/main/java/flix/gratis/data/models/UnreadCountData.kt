package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Data contenido del unread count
 */
data class UnreadCountData(
    @SerializedName("unread_count")
    val unreadCount: Int
)
