package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** Downloads: the tracked downloads and their progress. */
class DownloadViewModel(val downloadTracker: DownloadTracker) : ViewModel() {
    val downloads: StateFlow<List<DownloadItem>> = downloadTracker.downloads

    fun refresh(id: Long) = downloadTracker.refresh(id)

    /** Cancels or deletes a download and forgets it. */
    fun delete(item: DownloadItem) {
        downloadTracker.downloadManager.remove(item.id)
        downloadTracker._downloads.value = downloadTracker._downloads.value.filterNot { it.id == item.id }
        downloadTracker.itemsById.remove(item.id)
        downloadTracker.persist()
    }
}
