package unnamed

import flix.gratis.data.models.PaymentPlan
import flix.gratis.data.models.PaymentStatusData
import flix.gratis.data.models.PixChargeData
import flix.gratis.data.models.UserSubscription

/** Plans and a PIX payment: the charge (QR and copy-paste code) and its status. */
data class PaymentState(
    val isLoading: Boolean,
    val error: String?,
    val plans: List<PaymentPlan>,
    val gatewayEnabled: Boolean,
    val pixCharge: PixChargeData?,
    val paymentStatus: PaymentStatusData?,
    val subscriptions: List<UserSubscription>
) {
    val pixData: PixChargeData?
        get() = pixCharge
}

typealias PaymentUiState = PaymentState
typealias PaymentPlansUiState = PaymentState
