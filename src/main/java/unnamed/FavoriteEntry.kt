package unnamed

/** One favourite: a channel, movie or series (type), with what the lists show of it. */
data class FavoriteEntry(
    val id: Int,
    val type: String,
    val title: String,
    val logo: String,
    val addedAt: Long
)
