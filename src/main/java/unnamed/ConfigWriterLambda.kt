/*
 * Applies one setting to the object it is invoked with; in each case the chatting flag overrides
 * the supplied value.
 */
package unnamed

/**
 * Lambda de configuração: conforme o tipo, define habilitação, opacidade
 * ou as propriedades semânticas (desabilitado e ação de clique).
 */
@Suppress("UNCHECKED_CAST")
class ConfigWriterLambda(
    private val type: Int,
    private val instanc: Any,
    private val chatting: Boolean
) : (Any?) -> Unit {
    override operator fun invoke(pw: Any?) {
        when (type) {
            // The supplier is never called while chatting, because && short-circuits.
            0 -> (pw as PreferenceWriter).setEnabled(!chatting && (instanc as () -> Boolean).invoke())
            // While chatting, alpha is fixed at 1.
            1 -> (pw as PreferenceWriter).setAlpha(if (chatting) 1.0f else (instanc as () -> Number).invoke().toFloat())
            else -> {
                val receiver = pw as SemanticsReceiver

                if (!chatting) {
                    (receiver as SemanticsConfig).set(SemanticsProps.disabled, Unit)
                }

                // The click action is set whether or not chatting; only the disabled flag depends
                // on it.
                val handler = TicketCommentsCallback(instanc as TicketComments, 1)
                (receiver as SemanticsConfig).set(SemanticsActionKeys.onClick, AccessibilityActionValue(null, handler))
            }
        }
    }
}
