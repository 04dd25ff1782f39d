package unnamed

/** The Cast state the player shows: the connected device and what was sent to it. */
data class CastUiState(
    val connected: Boolean = false,
    val connecting: Boolean = false,
    val deviceName: String? = null,
    val mediaLoaded: Boolean = false,
    val mediaTitle: String? = null,
    val mediaPoster: String? = null
)
