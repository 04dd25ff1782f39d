/*
 * Holds one title's saved playback state and derives a percent, the time left and a completion
 * flag from the stored position, duration and fraction.
 */
package flix.gratis.data.watchprogress

data class WatchProgress(
    val contentId: Int,
    val contentType: String,
    val title: String,
    val posterUrl: String,
    val currentPosition: Long,
    val duration: Long,
    val progress: Float,
    val lastWatched: Long,
    val seriesId: Int? = null,
    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeTitle: String? = null
) {
    // Helper properties
    val lastPosition: Long get() = currentPosition
    /**
     * Truncates rather than rounds, so a progress of 0.956 gives 95.
     */
    val progressPercent: Int get() = (progress * 100).toInt()
    val remainingTime: Long get() = duration - currentPosition
    /**
     * Any fraction of 0.95 or more counts as done.
     */
    val isCompleted: Boolean get() = progress >= 0.95f
}
