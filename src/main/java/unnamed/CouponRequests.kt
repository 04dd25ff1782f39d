package unnamed

import flix.gratis.data.models.CouponHistoryItem
import flix.gratis.data.models.CouponRedeemData
import flix.gratis.data.models.CouponRedeemRequest

// Coupons (ep_4), beside the plans and payments of the payment view model. The first commit shows
// "Resgatar Cupom VIP" and the coupon history but keeps no caller of these requests.

/** Redeems a VIP coupon for this device; the server's refusal (used or unknown code) is the failure. */
suspend fun ProfileViewModel2.redeemCoupon(code: String, deviceId: String): Result<CouponRedeemData> = try {
    val response = apiService.redeemCoupon("Bearer " + (tokenStore.getAuthToken() ?: ""), CouponRedeemRequest(code.trim().uppercase(), deviceId))
    val data = response.data
    if (response.success && data != null) {
        tokenStore.checkSubscriptionStatus()
        Result.success(data)
    } else Result.failure(Exception(response.error ?: response.message ?: "Cupom inválido"))
} catch (e: Exception) {
    Result.failure(Exception(ErrorMessages.toUserErrorMessage("Erro ao resgatar cupom", e)))
}

/** The coupons this account redeemed, newest first. */
suspend fun ProfileViewModel2.couponHistory(): Result<List<CouponHistoryItem>> = try {
    Result.success(apiService.getCouponHistory("Bearer " + (tokenStore.getAuthToken() ?: "")).data ?: emptyList())
} catch (e: Exception) {
    Result.failure(Exception(ErrorMessages.toUserErrorMessage("Erro ao carregar histórico", e)))
}
