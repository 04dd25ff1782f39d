/*
 * Coupon history reply in which the item list may be null, not only empty.
 */
package flix.gratis.data.models

data class CouponHistoryResponse(
    val success: Boolean,
    val data: List<CouponHistoryItem>?
)
