/*
 * Coupon redemption result: the new expiry string and a duration value.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class CouponRedeemData(
    @SerializedName("new_expiry") val newExpiry: String,
    val duration: Int
)
