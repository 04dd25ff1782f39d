package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** Downloads: the tracked downloads and their progress. */
class DownloadViewModel(val downloadTracker: DownloadTracker) : ViewModel() {
    val downloads: StateFlow<List<DownloadItem>> = downloadTracker.downloads

    fun refresh(id: Long) = downloadTracker.refresh(id)
}
