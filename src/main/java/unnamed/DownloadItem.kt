/*
 * Data only: one download's media details, file location and byte progress, plus the status enum
 * that callers filter on, for example to find COMPLETED episodes.
 */
package unnamed

/** One download DownloadTracker keeps (DownloadManager id first). */
data class DownloadItem(
    val id: Long,
    val mediaId: Int,
    val title: String,
    val category: String,
    val subtitle: String?,
    val season: Int?,
    val episode: Int?,
    val url: String,
    val path: String,
    val totalBytes: Long,
    val downloadedBytes: Long,
    val status: DownloadStatus,
    val createdAt: Long
)

enum class DownloadStatus { PENDING, DOWNLOADING, COMPLETED, FAILED, PAUSED, IDLE, CANCELLED }
