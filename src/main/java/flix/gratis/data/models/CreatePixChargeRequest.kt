package flix.gratis.data.models

import unnamed.JsonField

/**
 * Only planId is required; token and the payer fields default to null.
 */
data class CreatePixChargeRequest(
    @JsonField("plan_id") val planId: Int,
    val token: String? = null,
    @JsonField("payer_name")     val payerName:     String? = null,
    @JsonField("payer_email")    val payerEmail:    String? = null,
    @JsonField("payer_document") val payerDocument: String? = null
)
