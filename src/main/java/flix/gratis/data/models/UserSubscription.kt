/*
 * Gson maps the snake_case JSON keys onto these camelCase properties to hold one subscription
 * record.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as raw strings with no parsing here, and planPrice and expiresAt are nullable.
 */
data class UserSubscription(
    val id: Int,
    @SerializedName("plan_id")
    val planId: Int,
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("plan_price")
    val planPrice: Float?,
    val status: String,
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("created_at")
    val createdAt: String
)
