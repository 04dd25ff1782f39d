/*
 * Runs one of several short actions on a payload cast to the type its branch expects. Most
 * branches launch a follow-up coroutine on the payload's scope and return Unit without waiting for
 * it. Some guard the launch: they act only while the UI list is empty, or only when no earlier job
 * is still active. The download branch instead reconciles the tracked downloads with
 * DownloadManager inline.
 */
package unnamed

import android.app.DownloadManager
import kotlin.coroutines.Continuation

// One suspend body shared by several tasks; taskType picks the task that runs on payload.
// The coroutine machinery hands each invocation its own continuation, so completion is not kept.
class SuspendTaskLambda(
    val payload: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val taskType: Int
) : suspend (TaskScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: TaskScope): Any? {
        // Any unlisted taskType, 9 included, falls to the last branch and its HomeViewModel cast;
        // a payload of the wrong type for its branch throws ClassCastException.
        when (taskType) {
            0 -> {
                val vm = payload as HomeTaskViewModel
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, HomeTaskCoroutine(vm, null, 19), 3)
                return Unit
            }
            1 -> {
                val holder = payload as UpdateHolder
                val tracker = holder.downloadTracker
                val ll = tracker.downloads.value as Iterable<DownloadItem>
                val activeIds = ArrayList<Long>()
                for (item in ll) {
                    // Only downloading or pending items are checked; if DownloadManager has a row
                    // with the same id, the item is synced, otherwise its id is collected for
                    // removal.
                    if (item.status == DownloadStatus2.DOWNLOADING || item.status == DownloadStatus2.PENDING) {
                        val q = DownloadManager.Query().setFilterById(item.id)
                        val c = tracker.downloadManager.query(q)
                        
                        var exists = false
                        if (c.moveToFirst()) {
                            tracker.syncDownload(item.id)
                            exists = true
                        }
                        c.close()
                        if (!exists) {
                            activeIds.add(item.id)
                        }
                    }
                }
                // Reads downloads.value again, keeps the items whose id was not collected, then
                // publishes and saves the shorter list; nothing is written when every checked
                // download still exists.
                if (activeIds.isNotEmpty()) {
                    val filteredList = ArrayList<DownloadItem>()
                    for (item in tracker.downloads.value as Iterable<DownloadItem>) {
                        if (!activeIds.contains(item.id)) {
                            filteredList.add(item)
                        }
                    }
                    tracker.downloads.updateState(null, filteredList)
                    tracker.saveDownloads()
                }
                return Unit
            }
            2 -> {
                (payload as CatalogScope).load()
                return Unit
            }
            3 -> {
                val vm = payload as ContinueWatchingViewModel
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, ContinueWatchingCoroutine(vm, null), 3)
                return Unit
            }
            4 -> {
                (payload as MutableBooleanState).value
                return Unit
            }
            5 -> {
                val vm = payload as ObserverViewModel
                // The startup load launches only while the list is empty, so repeat invocations
                // after data arrives do nothing.
                if ((vm.uiState.value as ObserverUiState).items.isEmpty()) {
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, StartupSuspendLambda(vm, null, 1), 3)
                }
                return Unit
            }
            6 -> {
                val holder = payload as ScopedHolder
                val existing = holder.job
                // The launched job is stored, so a second invocation while it is still active does
                // not start another fetch.
                if (existing == null || !existing.isActive()) {
                    holder.job = CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(holder), null, null, FetchLambda(holder, null, 28), 3)
                }
                return Unit
            }
            7 -> {
                val vm = payload as ProfileViewModel2
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, FetchLambda(vm, null, 5), 3)
                return Unit
            }
            8 -> {
                val vm = payload as Callbacks
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, BootLambda(vm, null, 2), 3)
                return Unit
            }
            10 -> {
                val vm = payload as ChannelHolder
                if ((vm.uiState.value as ChannelUiState).items.isEmpty()) {
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, StartupSuspendLambda(vm, null, 2), 3)
                }
                return Unit
            }
            11 -> {
                (payload as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val vm = payload as HomeViewModel
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vm), null, null, LoadLambda(vm, null, 6), 3)
                // refresh runs as soon as launch returns, not after the launched work finishes.
                vm.refresh()
                return Unit
            }
        }
    }
}
