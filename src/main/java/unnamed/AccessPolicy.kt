package unnamed

/** The player's paid-access checks. */
class AccessPolicy(private val authRepository: AuthRepository) {
    /** VIP (full stream features, no ads): only a valid VIP token gives it. */
    fun hasFullAccess(): Boolean = authRepository.hasVipToken()

    /** A store subscription: there is no billing library here, so the answer is unpaid. */
    fun isSubscribed(): Boolean = false
}
