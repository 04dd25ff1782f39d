package unnamed

// Names the profile, account and device code gives the view models it runs on.

/** The profile avatar upload runs on the account view model (its profile and user). */
typealias AvatarViewModel = ProfileViewModel

/** Reloads the user, plan and selected profile. */
fun ProfileViewModel.loadProfile() = refreshProfile()

/** The PIX status check reads and writes the payment state. */
val PaymentViewModel.state
    get() = uiStateSource

/** A paid charge refreshes the subscription (VIP stays as the server's check says). */
suspend fun PaymentViewModel.onPaymentConfirmed() {
    tokenStore.checkSubscriptionStatus()
}
