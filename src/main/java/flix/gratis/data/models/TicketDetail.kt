package flix.gratis.data.models

import unnamed.FieldName

/**
 * Properties map to the snake_case keys named in FieldName. userRating and closedAt default to
 * null; all other fields must be supplied.
 */
data class TicketDetail(
    @FieldName("id") val id: Int,
    @FieldName("protocol") val protocol: String,
    @FieldName("category") val category: String,
    @FieldName("category_label") val categoryLabel: String,
    @FieldName("subject") val subject: String,
    @FieldName("status") val status: String,
    @FieldName("status_label") val statusLabel: String,
    @FieldName("status_color") val statusColor: String,
    @FieldName("priority") val priority: String,
    @FieldName("can_reply") val canReply: Boolean,
    @FieldName("can_rate") val canRate: Boolean,
    @FieldName("user_rating") val userRating: Int? = null,
    @FieldName("created_at") val createdAt: String,
    @FieldName("updated_at") val updatedAt: String,
    @FieldName("closed_at") val closedAt: String? = null
)
