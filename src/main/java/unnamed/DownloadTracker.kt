/*
 * Tracks video downloads handed to Android's DownloadManager, keeping a list of DownloadItem in a
 * StateFlow that is restored from and saved to SharedPreferences. enqueue starts or reuses a
 * download and prepends its item, while refresh copies status and byte counts from DownloadManager
 * into the matching item. refresh is driven both by the download-complete broadcast and by a
 * background loop that polls active items every two seconds. Each change to the list is followed
 * by persist, which rewrites the whole stored set.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DownloadTracker(val context: Context) {
    
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Backing list, kept newest first; every writer replaces the whole list through value or
     * update, so collectors of downloads see each change.
     */
    val _downloads = MutableStateFlow<List<DownloadItem>>(emptyList())
    val downloads: StateFlow<List<DownloadItem>> = _downloads.asStateFlow()
    
    val itemsById = mutableMapOf<Long, DownloadItem>()
    /**
     * Holds the serialized list under the key download_list, one string per item.
     */
    val prefs = context.getSharedPreferences("downloads", Context.MODE_PRIVATE)
    /**
     * IO dispatcher with a SupervisorJob, so the polling coroutine runs off the main thread and a
     * failing child does not cancel the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var isInitialized = false
    
    init {
        // Carregar lista do SharedPreferences
        val saved = prefs.getStringSet("download_list", emptySet()) ?: emptySet()
        
        // Entradas inválidas são ignoradas
        val list = saved.mapNotNull { str -> 
            try {
                // Fields are positional: fewer than 13 parts, a non-numeric id or mediaId, or an
                // unknown status name throws, and that entry is dropped. A stored -1 for season or
                // episode and an empty subtitle turn back into null.
                val p = str.split("|")
                DownloadItem(
                    id = p[0].toLong(),
                    mediaId = p[1].toInt(),
                    title = p[2],
                    category = p[3],
                    subtitle = p[4].ifEmpty { null },
                    season = p[5].toIntOrNull()?.takeIf { it >= 0 },
                    episode = p[6].toIntOrNull()?.takeIf { it >= 0 },
                    url = p[7],
                    path = p[8],
                    totalBytes = p[9].toLongOrNull() ?: 0L,
                    downloadedBytes = p[10].toLongOrNull() ?: 0L,
                    status = DownloadStatus.valueOf(p[11]),
                    createdAt = p[12].toLongOrNull() ?: System.currentTimeMillis()
                )
            } catch (e: Exception) {
                null
            }
        }.sortedByDescending { it.createdAt }

        // The stored set has no order, so the list is sorted newest first here, matching how
        // enqueue prepends new items.
        _downloads.value = list
        
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // A broadcast without the id extra yields -1L, which is passed on to refresh
                // unchanged.
                if (intent != null) refresh(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L))
            }
        }
        // Receives completions for every download, not only tracked ones; refresh changes no list
        // item when the id is not in the list.
        ContextCompat.registerReceiver(
            context,
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            4
        )
        
        if (!isInitialized) {
            isInitialized = true
            scope.launch {
                // Every 2 seconds, the running and queued downloads are read again.
                while (true) {
                    // Only DOWNLOADING and PENDING items are re-read, so PAUSED, COMPLETED and
                    // FAILED items are skipped; the loop has no exit and lasts as long as the
                    // scope.
                    delay(2000)
                    _downloads.value.filter { it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.PENDING }
                        .forEach { refresh(it.id) }
                }
            }
        }
    }
    
    // Formato: id|mediaId|title|category|subtitle|season|episode|url|path|totalBytes|downloadedBytes|status|createdAt
    fun persist() {
        // Inverse of the parsing in init, for example id 5, mediaId 10, title X, category movie,
        // with no subtitle, season or episode, starts as 5|10|X|movie||-1|-1|.
        val strings = _downloads.value.map { 
            val subtitle = it.subtitle ?: ""
            val season = it.season ?: -1
            val episode = it.episode ?: -1
            "${it.id}|${it.mediaId}|${it.title}|${it.category}|$subtitle|$season|$episode|${it.url}|${it.path}|${it.totalBytes}|${it.downloadedBytes}|${it.status.name}|${it.createdAt}" 
        }.toSet()
        // Collected into a set, so identical lines collapse and order is lost; apply writes
        // asynchronously.
        prefs.edit().putStringSet("download_list", strings).apply()
    }
    
    /**
     * Both checks match on mediaId and category only, ignoring season and episode, and read the
     * tracked status, which can lag DownloadManager by up to one poll.
     */
    fun isDownloading(mediaId: Int, category: String): Boolean =
        _downloads.value.any { it.mediaId == mediaId && it.category == category && it.status == DownloadStatus.DOWNLOADING }
    
    fun hasCompleted(mediaId: Int, category: String): Boolean =
        _downloads.value.any { it.mediaId == mediaId && it.category == category && it.status == DownloadStatus.COMPLETED }
    
    fun enqueue(
        url: String,
        mediaId: Int,
        title: String,
        category: String,
        episodeName: String?,
        referer: String,
        season: Int?,
        episode: Int?
    ) : Long {
        // An existing item with the same mediaId and category is reused while DownloadManager
        // reports it running, pending or successful; otherwise it is removed from DownloadManager
        // and from the list before a new request is made.
        val ex = _downloads.value.find { it.mediaId == mediaId && it.category == category }
        
        if (ex != null) {
            val id = ex.id
            val d = downloadManager.query(DownloadManager.Query().setFilterById(id))
            
            if (d.moveToFirst()) {
                val s = d.getInt(d.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Closed before the early return so the cursor is released on both paths.
                d.close()
                
                if (s == DownloadManager.STATUS_RUNNING || s == DownloadManager.STATUS_PENDING || s == DownloadManager.STATUS_SUCCESSFUL) {
                    return id
                }
                
                // Remover download anterior
                downloadManager.remove(id)
            } else {
                d.close()
            }
            
            // Remover da lista
            _downloads.update { list -> list.filterNot { it.id == id } }
            itemsById.remove(id)
            persist()
        }
        
        // Sanitização do nome do arquivo
        val sanitizedMovieName = Regex("[^a-zA-Z0-9\\s]")
            .replace(title, "")
            .replace(" ", "_")
        
        // For example an episode named "Pilot: Part 1", season 1, episode 2 becomes
        // Pilot_Part_1_S1E2.mp4, and a movie titled "Up!" becomes Up.mp4.
        val f = if (category == "episode" && episodeName != null && season != null && episode != null) {
            val sanitizedEpisodeName = Regex("[^a-zA-Z0-9\\s]")
                .replace(episodeName, "")
                .replace(" ", "_")
            "${sanitizedEpisodeName}_S${season}E$episode.mp4"
        } else {
            "${sanitizedMovieName}.mp4"
        }
        
        // Any category other than movie, including episode, goes under the Series folder; the path
        // is relative to the public Movies directory.
        val p = if (category == "movie") "YouFan/Filmes/$f" else "YouFan/Series/$f"
        
        try {
            val uri = Uri.parse(url)
            val req = DownloadManager.Request(uri)
                .setTitle(title)
                .setDescription("Baixando $title")
                .setNotificationVisibility(1)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, p)
                .addRequestHeader("User-Agent", "YouFan/Celular")
                .addRequestHeader("Accept", "*/*")
                .addRequestHeader("Accept-Encoding", "identity")
                .addRequestHeader("Connection", "keep-alive")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setMimeType("video/mp4")
            
            // The id DownloadManager assigns becomes the item's key for refresh and the completion
            // broadcast.
            val id = downloadManager.enqueue(req)
            // Built from the same public Movies directory and relative path as the request
            // destination, so path names the file being written.
            val fp = "${android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES)}/$p"
            
            // The item starts as DOWNLOADING with zero bytes until refresh reads real values; its
            // url field stores the referer argument, not the download URL.
            val item = DownloadItem(
                id = id,
                mediaId = mediaId,
                title = title,
                category = category,
                subtitle = episodeName,
                season = season,
                episode = episode,
                url = referer,
                path = fp,
                totalBytes = 0L,
                downloadedBytes = 0L,
                status = DownloadStatus.DOWNLOADING,
                createdAt = System.currentTimeMillis()
            )
            
            itemsById[id] = item
            // Prepended to keep the list newest first.
            _downloads.update { listOf(item) + it }
            persist()
            
            return id
        } catch (e: Exception) {
            e.message
            // -1L signals that the request could not be built or enqueued; nothing is added to the
            // list.
            return -1L
        }
    }
    
    fun refresh(id: Long) {
        val p = DownloadManager.Query().setFilterById(id)
        val cursor = downloadManager.query(p)
        
        if (cursor.moveToFirst()) {
            // Any status other than paused, running, successful or failed, such as STATUS_PENDING,
            // becomes PENDING.
            val statusInt = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val status = when (statusInt) {
                DownloadManager.STATUS_PAUSED -> DownloadStatus.PAUSED
                DownloadManager.STATUS_RUNNING -> DownloadStatus.DOWNLOADING
                DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.COMPLETED
                DownloadManager.STATUS_FAILED -> DownloadStatus.FAILED
                else -> DownloadStatus.PENDING
            }
            
            // Total size can be -1 while DownloadManager does not yet know it; it is stored
            // unchanged.
            val total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val so_far = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            
            // Only the item with this id is replaced; if no item matches, the list stays the same
            // but persist still runs.
            _downloads.update { list -> list.map { 
                if (it.id == id) it.copy(totalBytes = total, downloadedBytes = so_far, status = status) else it 
            } }
            persist()
        }
        
        // Closed whether or not a row was found.
        cursor.close()
    }
}
