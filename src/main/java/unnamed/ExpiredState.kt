/*
 * Stateless SubscriptionState for an expired subscription: any two ExpiredState instances compare
 * equal and share one fixed hash code.
 */
package unnamed

/**
 * Subscription has expired.
 */
class ExpiredState : SubscriptionState() {
    override fun equals(other: Any?): Boolean = this === other || other is ExpiredState

    override fun hashCode(): Int = -853773318

    override fun toString(): String =
        "Expired(message=Sua assinatura VIP expirou. Renove seu plano para continuar com acesso completo.)"
}
