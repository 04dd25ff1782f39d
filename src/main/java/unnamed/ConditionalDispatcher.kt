package unnamed

/**
 * A dispatcher left over from a replaced session silently drops updates.
 */
class ConditionalDispatcher(
    val holder: SessionFlowHolder,
    val listener: PlatformInputBridge
) {
    // Forwards the update only while this dispatcher is the holder's current session.
    fun replaceIfCurrent(current: EditorState, replacement: EditorState) {
        if (holder.currentSession.get() == this) listener.updateState(current, replacement)
    }
}
