/*
 * Coupon redemption result; message, data and error may each be null.
 */
package flix.gratis.data.models

data class CouponRedeemResponse(
    val success: Boolean,
    val message: String?,
    val data: CouponRedeemData?,
    val error: String?
)
