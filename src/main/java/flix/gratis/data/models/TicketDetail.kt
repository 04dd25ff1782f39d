package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Properties map to the snake_case keys named in SerializedName. userRating and closedAt default to
 * null; all other fields must be supplied.
 */
data class TicketDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("protocol") val protocol: String,
    @SerializedName("category") val category: String,
    @SerializedName("category_label") val categoryLabel: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("status") val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("status_color") val statusColor: String,
    @SerializedName("priority") val priority: String,
    @SerializedName("can_reply") val canReply: Boolean,
    @SerializedName("can_rate") val canRate: Boolean,
    @SerializedName("user_rating") val userRating: Int? = null,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("closed_at") val closedAt: String? = null
)
