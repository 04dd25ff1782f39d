/*
 * Wraps one ticket and its messages, mapped from the JSON keys "ticket" and "messages".
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class TicketDetailsData(
    @SerializedName("ticket") val ticket: TicketDetail,
    @SerializedName("messages") val messages: List<TicketMessage>
)
