/*
 * Carries the state of one payment transaction as Gson reads it, mapping snake_case JSON keys to
 * properties.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * paidAt and expiresAt are nullable strings, and isExpired defaults to false when built in Kotlin.
 */
data class PaymentStatusData(
    @SerializedName("transaction_id")
    val transactionId: Int,
    @SerializedName("external_reference")
    val externalReference: String,
    val status: String,
    val amount: Float,
    @SerializedName("paid_at")
    val paidAt: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("is_paid")
    val isPaid: Boolean,
    @SerializedName("is_expired")
    val isExpired: Boolean = false
)
