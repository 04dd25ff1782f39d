/*
 * Ticket creation response with numeric id, protocol string and message, all declared non-null.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CreateTicketResponse(
    @SerializedName("ticket_id") val ticketId: Int,
    @SerializedName("protocol") val protocol: String,
    @SerializedName("message") val message: String
)
