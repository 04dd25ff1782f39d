package flix.gratis.data.models

import unnamed.JsonField

/**
 * All three fields are non-null, so each must be given.
 */
data class CreateTicketRequest(
    @JsonField("category") val category: String,
    @JsonField("subject") val subject: String,
    @JsonField("message") val message: String
)
