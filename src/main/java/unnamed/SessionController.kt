/*
 * Holds at most one SessionToken and reports its lifetime through client. Pointer events of type 4
 * or 5 on the Main pass launch coroutines in the node's scope. ensureSession emits a new token
 * only when none exists, and closeSession or releaseSession emits a SessionEvent and clears the
 * token.
 */
package unnamed

class SessionController : ModifierNodeBase(), PointerHandler {

    lateinit var client: SessionClient

    @JvmField
    var session: SessionToken? = null

    suspend fun ensureSession() {
        if (session == null) {
            val newSession = SessionToken()
            client.emit(newSession)
            session = newSession
        }
    }

    suspend fun closeSession() {
        val currentSession = session
        if (currentSession != null) {
            val event = SessionEvent(currentSession)
            client.emit(event)
            session = null
        }
    }

    override fun onDispose() {
        releaseSession()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, eventType: PointerEventType, size: Long) {
        when (eventType) {
            PointerEventType.Main -> {
                when (pointerEvent.type) {
                    4 -> {
                        CoroutineLauncher.launch(coroutineScope, null, null, SlotEntry(this, null, 0), 3)
                    }
                    5 -> {
                        CoroutineLauncher.launch(coroutineScope, null, null, SlotEntry(this, null, 1), 3)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onDetach() {
        releaseSession()
    }

    /**
     * Used by onDispose and onDetach, which are not suspend functions and so cannot call emit. It
     * uses tryEmit instead and clears session whatever tryEmit returns.
     */
    fun releaseSession() {
        val currentSession = session
        if (currentSession != null) {
            val event = SessionEvent(currentSession)
            client.tryEmit(event)
            session = null
        }
    }
}
