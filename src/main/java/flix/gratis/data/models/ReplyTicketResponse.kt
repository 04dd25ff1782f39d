/*
 * Reads a reply's message_id and message text back from a JSON response.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class ReplyTicketResponse(
    @SerializedName("message_id")
    val messageId: Int,
    @SerializedName("message")
    val message: String
)
