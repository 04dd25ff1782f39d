/*
 * Gson request body pairing a coupon code with the redeeming device.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CouponRedeemRequest(
    val code: String,
    @SerializedName("device_id") val deviceId: String
)
