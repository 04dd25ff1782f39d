package unnamed

/**
 * Modelo de evento de stream terminated
 */
data class StreamTerminatedEvent(
    val message: String
)
