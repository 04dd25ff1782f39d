package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

// Names the navigation graph gives the screens of plans, payment, coupons, VIP, support, TV guide
// and sports.

/** The `vip_blocked` route's content as the navigation graph registers it (ScreenContentLambda8). */
class VipBlockedContent(
    private val navController: NavController,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        composer.compose { VipBlockedScreen(navController, state) }
    }
}

/** The subscription as the last check saw it; ExpiredState is the expired one. */
sealed class SubscriptionState { object NotExpired : SubscriptionState() }
typealias AccessState = SubscriptionState
typealias BlockedAccess = ExpiredState
