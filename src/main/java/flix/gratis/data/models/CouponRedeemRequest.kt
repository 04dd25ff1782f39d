package flix.gratis.data.models

import unnamed.JsonField

/**
 * Body of a coupon redemption; deviceId is sent under the key device_id.
 */
data class CouponRedeemRequest(
    val code: String,
    @JsonField("device_id") val deviceId: String
)
