package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * PIX Charge Data Model
 */
data class PixChargeData(
    @SerializedName("transaction_id") val transactionId: Int,
    @SerializedName("mp_payment_id") val mpPaymentId: String? = null,
    @SerializedName("external_reference") val externalReference: String,
    val amount: Float,
    @SerializedName("plan_name") val planName: String,
    @SerializedName("plan_duration_days") val planDurationDays: Int? = null,
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("pix_code") val pixCode: String?,
    @SerializedName("ticket_url") val ticketUrl: String? = null,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("expires_in_seconds") val expiresInSeconds: Int,
    val status: String? = "pending"
)
