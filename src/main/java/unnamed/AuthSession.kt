package unnamed

/** The logged-in account as AuthRepository.sessionFlow emits it. */
data class AuthSession(
    val token: String,
    val name: String,
    val email: String,
    val userId: String,
    val planId: String,
    val hasActiveSubscription: Boolean,
    val subscriptionEnd: String
)
