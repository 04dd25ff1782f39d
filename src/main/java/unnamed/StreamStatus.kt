package unnamed

/** The state of StreamSession's current stream. */
sealed class StreamStatus {
    object Idle : StreamStatus()
    object Starting : StreamStatus()
    data class Started(val streamToken: String) : StreamStatus()
    data class Error(val message: String) : StreamStatus()
    data class Ended(val reason: String) : StreamStatus()
}

/** One-off events of StreamSession. */
sealed class StreamEvent {
    data class StreamTerminated(val reason: String) : StreamEvent()
}

/** The content types a stream session is started for, with the value sent to the server. */
enum class ContentType(val value: String) {
    LIVE("live"),
    MOVIE("vod"),
    SERIES("series")
}
