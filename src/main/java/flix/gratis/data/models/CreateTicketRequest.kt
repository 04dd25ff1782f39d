/*
 * Support ticket request body; each field maps to a same-named JSON key.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CreateTicketRequest(
    @SerializedName("category") val category: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("message") val message: String
)
