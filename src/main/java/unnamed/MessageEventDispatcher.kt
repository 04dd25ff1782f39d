/*
 * Relays each in-app message callback through the inherited fire, passing a lambda that calls the
 * matching on-prefixed listener method with the same arguments. There are no branches or state
 * here. Names and argument order stay identical on both sides.
 */
package unnamed

class MessageEventDispatcher : EventDispatcher(), MessageCallbacks {
    override fun messageActionOccurredOnMessage(message: InAppMessage, action: MessageAction) {
        fire { it.onMessageActionOccurredOnMessage(message, action) }
    }

    /**
     * Preview actions go to a separate listener method from actions on the live message.
     */
    override fun messageActionOccurredOnPreview(message: InAppMessage, action: MessageAction) {
        fire { it.onMessageActionOccurredOnPreview(message, action) }
    }

    override fun messagePageChanged(message: InAppMessage, page: MessagePage) {
        fire { it.onMessagePageChanged(message, page) }
    }

    override fun messageWasDismissed(message: InAppMessage) {
        fire { it.onMessageWasDismissed(message) }
    }

    override fun messageWasDisplayed(message: InAppMessage) {
        fire { it.onMessageWasDisplayed(message) }
    }

    override fun messageWillDismiss(message: InAppMessage) {
        fire { it.onMessageWillDismiss(message) }
    }

    override fun messageWillDisplay(message: InAppMessage) {
        fire { it.onMessageWillDisplay(message) }
    }
}
