/*
 * Turns the state of one DownloadManager download into a stream of DownloadProgress values.
 * collect queries the download by id through the manager held by downloadHolder, maps the reported
 * status to a DownloadProgress and emits it to the given collector. It then waits and queries
 * again until a final state ends the loop.
 */
package unnamed

import android.app.DownloadManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressFlow(
    private val downloadId: Long,
    private val downloadHolder: UpdateManager
) {

    // Polls the download every 500 ms until it succeeds, fails or is no longer found.
    suspend fun collect(downloadProgressFlowCollector: FlowCollector<DownloadProgress>) {
        while (true) {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadHolder.downloadManager.query(query)
            // hasProgress is true when polling should stop; a null cursor or an empty result means
            // the download row no longer exists and goes to the else branch.
            val hasProgress = if (cursor != null && cursor.moveToFirst()) {
                val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val downloadedBytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalBytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)

                val downloadStatus = cursor.getInt(statusColumn)
                val bytesDownloaded = cursor.getLong(downloadedBytesColumn)
                val totalBytes = cursor.getLong(totalBytesColumn)

                // The finally closes the cursor even when emit throws, for example when the
                // collecting coroutine is cancelled.
                try {
                // Each branch yields whether to stop; a status not listed here emits nothing and
                // keeps the loop going.
                when (downloadStatus) {
                    DownloadManager.STATUS_PENDING -> {
                        downloadProgressFlowCollector.emit(DownloadProgress(DownloadStatus.DOWNLOADING, 0f))
                        false
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        // This is the fraction of bytes received, e.g. 250 of 1000 bytes gives
                        // 0.25; a total of zero or below gives 0 instead of dividing.
                        val progress = if (totalBytes > 0) bytesDownloaded.toFloat() / totalBytes else 0f
                        downloadProgressFlowCollector.emit(DownloadProgress(DownloadStatus.DOWNLOADING, progress))
                        false
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        downloadProgressFlowCollector.emit(DownloadProgress(DownloadStatus.COMPLETED, 1f))
                        true
                    }
                    DownloadManager.STATUS_FAILED -> {
                        val reason = cursor.getInt(reasonColumn)
                        downloadProgressFlowCollector.emit(
                            DownloadProgress(DownloadStatus.FAILED, 0f, "Erro no download (código: $reason)")
                        )
                        true
                    }
                    // A paused download is reported as still downloading with its current
                    // fraction, so polling continues.
                    DownloadManager.STATUS_PAUSED -> {
                        val progress = if (totalBytes > 0) bytesDownloaded.toFloat() / totalBytes else 0f
                        downloadProgressFlowCollector.emit(DownloadProgress(DownloadStatus.DOWNLOADING, progress))
                        false
                    }
                    else -> false
                }
                } finally {
                    cursor.close()
                }
            } else {
                cursor?.close()
                // With no row left, the download is treated as cancelled, reported once, and the
                // loop ends.
                downloadProgressFlowCollector.emit(DownloadProgress(DownloadStatus.CANCELLED, 0f, "Download cancelado"))
                true
            }
            if (hasProgress) break
            delay(500L)
        }
    }
}
