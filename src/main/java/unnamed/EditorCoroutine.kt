/*
 * Holds suspend bodies that other code runs as coroutines, most taking the one object they act on
 * as their only parameter. The pieces are independent: each reads and writes state owned by its
 * argument, such as a StateFlow-style items value, a UI state copy or a countdown field. Two
 * bodies, pollDownloads and runFrameUpdates, loop with no exit condition and end only when a call
 * inside them throws. The others do one pass and return.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.DownloadManager

import androidx.work.CoroutineWorker

import kotlin.coroutines.coroutineContext

internal object EditorCoroutine {
    /**
     * Any Exception from markOffline is caught here and not rethrown, so callers never learn
     * whether the call failed.
     */
    suspend fun markOfflineSafely(holder: ApiServiceHolder) {
        try {
            holder.apiService.markOffline()
        } catch (e: Exception) {
            // Failure is ignored
            e.message
        }
    }

    suspend fun migrateLegacyData(repository: AuthRepository) {
        repository.migrateLegacyData()
    }

    suspend fun runWorker(worker: CoroutineWorker) {
        try {
            // The result of doWork goes to future.set, and any Throwable, errors included, goes to
            // setException instead.
            val result = worker.doWork()
            worker.future.set(result)
        } catch (t: Throwable) {
            worker.future.setException(t)
        }
    }

    suspend fun pollDownloads(manager: MeasurementClient) {
        while (true) {
            // The delay comes before the first check, so the first poll happens two seconds after
            // start.
            DelayHelper.delay(2000) // Check every 2 seconds

            val trackedItems = manager.items.value
            // Only items still DOWNLOADING or PENDING are queried; PAUSED, COMPLETED and FAILED
            // items are not rechecked.
            val downloadingItems = trackedItems.filter {
                it.status == DownloadStatus2.DOWNLOADING || it.status == DownloadStatus2.PENDING
            }

            if (downloadingItems.isNotEmpty()) {
                // We'll collect updates and items to remove completely
                val idsToRemove = mutableListOf<Long>()
                // Each entry is item id, new status and a pair of total bytes and downloaded
                // bytes, in that order.
                val updates = mutableListOf<Triple<Long, DownloadStatus2, Pair<Long, Long>>>()

                for (item in downloadingItems) {
                    val query = DownloadManager.Query().setFilterById(item.id)
                    val cursor = manager.manager.query(query)

                    if (cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                        val totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                        val status = cursor.getInt(statusIndex)
                        // A column missing from the cursor gives index -1, so the value falls back
                        // to zero.
                        val reason = if (reasonIndex >= 0) cursor.getInt(reasonIndex) else 0

                        val totalBytes = if (totalSizeIndex >= 0) cursor.getLong(totalSizeIndex) else 0L
                        val downloadedBytes = if (bytesDownloadedIndex >= 0) cursor.getLong(bytesDownloadedIndex) else 0L

                        // Pending and unknown statuses produce no update
                        val newStatus = when (status) {
                            // DownloadManager's pending status falls to the else branch, so such
                            // an item keeps its tracked status. For example, RUNNING with 1000
                            // total and 250 downloaded becomes DOWNLOADING with downloaded 250 and
                            // total 1000.
                            DownloadManager.STATUS_PAUSED -> DownloadStatus2.PAUSED
                            DownloadManager.STATUS_RUNNING -> DownloadStatus2.DOWNLOADING
                            DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus2.COMPLETED
                            DownloadManager.STATUS_FAILED -> DownloadStatus2.FAILED
                            else -> null
                        }

                        if (newStatus != null) {
                            updates.add(Triple(item.id, newStatus, Pair(totalBytes, downloadedBytes)))
                        }
                    } else {
                        // If cursor is empty, it means the item has been deleted from DownloadManager
                        idsToRemove.add(item.id)
                    }
                    cursor.close()
                }

                if (idsToRemove.isNotEmpty()) {
                    // Removal re-reads the current value, not the snapshot taken before the
                    // queries, so it works on whatever the list holds now.
                    val currentTrackedItems = manager.items.value
                    val updatedList = currentTrackedItems.filterNot { it.id in idsToRemove }
                    manager.items.value = updatedList // Remove them directly from state

                    // Update persisted maps
                    idsToRemove.forEach { manager.known.remove(it) }
                    manager.persist()
                }

                if (updates.isNotEmpty()) {
                    val currentTrackedItems = manager.items.value
                    // Removals are applied first, so updates for ids just removed find no item.
                    // Order is kept, and items without an update are returned unchanged.
                    val newTrackedItems = currentTrackedItems.map { item ->
                        val update = updates.find { it.first == item.id }
                        if (update != null) {
                            item.copy(
                                status = update.second,
                                downloaded = update.third.second,
                                total = update.third.first
                            )
                        } else {
                            item
                        }
                    }
                    manager.items.value = newTrackedItems
                    // Persisting once per batch, not once per item, writes each poll's changes
                    // together.
                    manager.persist()
                }
            }
        }
    }

    suspend fun observeFavorites(repository: FavoritesRepository) {
        repository.source.flow
            .collect { favRows ->
                if (repository.openForToggle) {
                    repository.sourceFavoriteIds = favRows.map { it.favoriteId }.toSet()
                }
                repository.hydrate(favRows)
            }
    }

    suspend fun refreshConfig(task: ConfigTask) {
        ConfigHelper.refresh(task, null)
    }

    suspend fun fetchFavoriteByName(repository: RequestGate) {
        RequestGate.fetchByName(repository, "Histórico de continuar assistindo limpo")
    }

    internal suspend fun clearCaseState(state: ScopedTaskLambda, index: Int) {
        // The tracker is reset unless the target already sits at index with count zero. With value
        // 3 and count 0, index 3 skips the reset and index 4 triggers it.
        if (state.target.value != index || state.target.count != 0) {
            state.tracker.reset()
        }
        state.target.requestPosition(index, 0)
        state.target.lastKnownKey = null
        state.remeasureHandle?.remeasure()
    }

    // Waits for each signal and, while an update is pending, applies it on the next frame
    suspend fun runFrameUpdates(owner: FrameUpdateOwner) {
        while (true) {
            owner.signal?.await()
            if (owner.pendingUpdate != null) {
                // The pending update is re-read after the frame with a safe call, so if it was
                // cleared while waiting, nothing is applied.
                FrameClockProvider.from(coroutineContext).withFrame(FrameCallback(7, FrameAction.DEFAULT))
                owner.pendingUpdate?.apply()
            }
        }
    }

    suspend fun loadFromSource(holder: DataSourceHolder) = holder.dataSource.load()

    suspend fun stopTimer(timer: CountdownHost) {
        timer.tick()
    }

    suspend fun countdown(countdown: CountdownTimer) {
        // Starting at 3, this waits three seconds in total and ends at zero; a start of zero or
        // less returns at once.
        while (countdown.remaining > 0) {
            DelayHelper.delay(1000)
            countdown.remaining--
        }
    }

    suspend fun clearBooleanAfterDelay(state: MutableBooleanState) {
        // The flag is cleared three seconds later even if it was toggled off and on again in
        // between.
        if (state.value == true) {
            DelayHelper.delay(3000L)
            state.value = false
        }
    }

    /**
     * Despite the name, this runs once: it waits 16 milliseconds, then passes System.nanoTime to
     * the callback and returns its result.
     */
    suspend fun <R> frameLoop(callback: (Long) -> R): R {
        DelayHelper.delay(16)
        return callback(System.nanoTime())
    }

    suspend fun loadSupportCategories(sl: FileUploadViewModel) {
        // Loading is set and any old error cleared before the request, so the UI never shows a
        // stale error while loading.
        sl._uiState.value = sl._uiState.value.copy(isLoading = true, error = null)
        try {
            val response = sl.apiService.getSupportCategories()
            // Categories are used only when success is true and data is non-null; otherwise the
            // response error, or a default message, is shown.
            if (response.success && response.data != null) {
                sl._uiState.value = sl._uiState.value.copy(
                    isLoading = false,
                    categories = response.data.categories,
                    warningMessage = response.data.warningMessage
                )
            } else {
                sl._uiState.value = sl._uiState.value.copy(
                    isLoading = false,
                    error = response.error ?: "Erro ao carregar categorias"
                )
            }
        } catch (e: Exception) {
            // The exception message goes through toUserMessage with a fallback text, and the
            // result is put after a connection error prefix.
            sl._uiState.value = sl._uiState.value.copy(
                isLoading = false,
                error = "Erro de conexão: ${ErrorMessages2.toUserMessage(e.message, "Falha de comunicação no servidor.")}"
            )
        }
    }

    suspend fun runAction(action: ActionRunner) {
        // The runner is passed to its own block, so the block reads its inputs from that same
        // object.
        action.block(action)
    }

    suspend fun runBackground(holder: WorkerHost) {
        CoroutineHelper.runScoped(WorkerHostScopeTask(holder, null, 0))
    }
}
