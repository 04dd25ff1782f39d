/*
 * Request body asking the server to create a Pix charge for a plan.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only planId must be passed; token and every payer field default to null.
 */
data class CreatePixChargeRequest(
    @SerializedName("plan_id") val planId: Int,
    val token: String? = null,
    @SerializedName("payer_name")     val payerName:     String? = null,
    @SerializedName("payer_email")    val payerEmail:    String? = null,
    @SerializedName("payer_document") val payerDocument: String? = null
)
