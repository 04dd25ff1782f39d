/*
 * Plain holder for claim fields; EMPTY has both flags false, all numbers zero and an empty expiry
 * string.
 */
package unnamed

data class VipClaims(
    val isValid: Boolean,
    val isVip: Boolean,
    val userId: Int,
    val planId: Int,
    val daysRemaining: Int,
    val subscriptionExpiresAt: String,
    val tokenExpiresAt: Long,
) {
    companion object {
        @JvmField
        val EMPTY = VipClaims(false, false, 0, 0, 0, "", 0L)
    }
}
