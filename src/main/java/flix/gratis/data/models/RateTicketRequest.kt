/*
 * Pairs a ticket id with an integer rating, which Gson serializes under the keys ticket_id and
 * rating.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Neither field has a default, so every caller must supply both values.
 */
data class RateTicketRequest(
    @SerializedName("ticket_id")
    val ticketId: Int,
    @SerializedName("rating")
    val rating: Int
)
