/*
 * Keeps per-profile watch positions for movies, series and episodes as Gson JSON strings in
 * SharedPreferences, under keys of the form movie_<id>, series_<id> and
 * episode_<seriesId>_<episodeId>. Two StateFlows expose the unfinished movie and series entries,
 * newest first, and every load rebuilds them by scanning the whole preference map for a key
 * prefix. A coroutine on the main dispatcher swaps the prefs file whenever the selected profile
 * changes and reloads both lists, so later reads and writes go to that profile's file. Most
 * writers save and then reload the affected list so the flows follow storage.
 */
package flix.gratis.data.watchprogress

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonIOException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AuthRepository

@Singleton
class WatchProgressManager @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val authRepository: AuthRepository
) {
    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope, and the Main
     * dispatcher means the profile collector reassigns prefs on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Starts on the unsuffixed file until the profile flow emits, and is then reassigned by the
     * collector in init, so a reference read earlier can point at another profile's file.
     */
    internal var prefs: SharedPreferences = context.getSharedPreferences("watch_progress", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Backing state for movieProgress, written only by loadMovieProgress and clearAllProgress.
     */
    private val _movieProgress = MutableStateFlow<List<WatchProgress>>(emptyList())
    val movieProgress: StateFlow<List<WatchProgress>> = _movieProgress.asStateFlow()

    private val _seriesProgress = MutableStateFlow<List<WatchProgress>>(emptyList())
    val seriesProgress: StateFlow<List<WatchProgress>> = _seriesProgress.asStateFlow()

    init {
        // Observe profile changes to switch data sets
        scope.launch {
            authRepository.selectedProfileFlow.collect { profile ->
                // Switch to profile-specific prefs
                val publicSuffix = if (profile != null) "_${profile.id}" else ""
                prefs = context.getSharedPreferences("watch_progress$publicSuffix", Context.MODE_PRIVATE)

                // Reload data from new prefs
                loadAllProgress()
            }
        }
    }

    /**
     * Runs on every profile switch and replaces both lists wholesale, so entries from the previous
     * profile do not remain in the flows.
     */
    internal fun loadAllProgress() {
        loadMovieProgress()
        loadSeriesProgress()
    }

    /**
     * Returns null when the key is absent or the stored string fails to parse, so the list loaders
     * skip a corrupt entry instead of throwing.
     */
    private fun getProgress(key: String): WatchProgress? {
        return prefs.getString(key, null)?.let {
            try {
                gson.fromJson(it, WatchProgress::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun loadMovieProgress() {
        // Scans every key in the file, because episode_ and series_ entries share the same map and
        // only the prefix separates them.
        val allProgress = prefs.all.keys
            .filter { it.startsWith("movie_") }
            .mapNotNull { key ->
                getProgress(key)
            }
            .filter { !it.isCompleted } // Only show unfinished content
            .sortedByDescending { it.lastWatched }
        _movieProgress.value = allProgress
    }

    private fun loadSeriesProgress() {
        val allProgress = prefs.all.keys
            .filter { it.startsWith("series_") }
            .mapNotNull { key ->
                getProgress(key)
            }
            .filter { !it.isCompleted } // Only show unfinished content
            .sortedByDescending { it.lastWatched }
        _seriesProgress.value = allProgress
    }

    fun saveEpisodeProgress(
        episodeId: Int,
        seriesId: Int,
        seriesName: String,
        seasonNumber: Int,
        episodeNumber: Int,
        episodeTitle: String,
        posterUrl: String,
        currentPosition: Long,
        duration: Long
    ) {
        if (duration <= 0) return

        // For example, 90000 ms of 3600000 ms gives 0.025 and is stored, while 30000 ms gives
        // about 0.0083 and returns early.
        val progress = currentPosition.toFloat() / duration
        if (progress < 0.01f) return // Don't save if less than 1% watched

        val watchProgress = WatchProgress(
            contentId = episodeId,
            contentType = "episode",
            title = episodeTitle,
            posterUrl = posterUrl,
            currentPosition = currentPosition,
            duration = duration,
            progress = progress,
            lastWatched = System.currentTimeMillis(),
            seriesId = seriesId,
            seriesName = seriesName,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            episodeTitle = episodeTitle
        )

        // Save episode progress
        saveProgress("episode_${seriesId}_${episodeId}", watchProgress)

        // Also save/update series progress
        val seriesProgress = WatchProgress(
            contentId = seriesId,
            contentType = "series",
            title = seriesName,
            posterUrl = posterUrl,
            currentPosition = currentPosition,
            duration = duration,
            progress = progress,
            lastWatched = System.currentTimeMillis(),
            seriesId = seriesId,
            seriesName = seriesName,
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            episodeTitle = episodeTitle
        )

        // The series entry mirrors the latest episode played, so each episode save overwrites
        // series_<seriesId> with that episode's position and numbers.
        saveProgress("series_$seriesId", seriesProgress)
        // SharedPreferences.apply updates the in-memory map at once, so the reload sees the new
        // entries before the disk write finishes.
        loadSeriesProgress() // This will only show unfinished series
        loadSeriesProgress()
    }

    fun getEpisodeProgress(seriesId: Int, episodeId: Int): WatchProgress? {
        return getProgress("episode_${seriesId}_${episodeId}")
    }

    fun getMovieProgress(movieId: Int): WatchProgress? {
        return getProgress("movie_$movieId")
    }

    fun getSeriesProgress(seriesId: Int): WatchProgress? {
        return getProgress("series_$seriesId")
    }

    /**
     * Gson serialises into a StringWriter, and a checked IOException is rethrown as the unchecked
     * JsonIOException, so nothing is stored if serialisation fails.
     */
    private fun saveProgress(key: String, progress: WatchProgress) {
        val writer = StringWriter()
        try {
            gson.toJson(progress, WatchProgress::class.java, gson.newJsonWriter(writer))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        prefs.edit().putString(key, writer.toString()).apply()
    }

    /**
     * Clears only the current profile's file and leaves other profiles' files untouched.
     */
    fun clearAllProgress() {
        prefs.edit().clear().apply()
        _movieProgress.value = emptyList()
        _seriesProgress.value = emptyList()
    }

    fun removeEpisodeProgress(episodeId: Int) {
        val prefsEditor = prefs.edit()

        // Remove specific episode progress entries
        val allKeys = prefs.all.keys
        // Matches this episode id under any series, and the underscore before the id stops id 5
        // from matching a key ending in _15.
        val episodeKeys = allKeys.filter {
            it.startsWith("episode_") && it.endsWith("_${episodeId}")
        }

        // Each matching key is removed, along with its series entry below: episode_12_345 splits
        // into episode, 12 and 345, so series_12 is removed too.
        for (key in episodeKeys) {
            prefsEditor.remove(key)
        }

        // Also remove series progress entry
        episodeKeys.forEach { prefsEditor.remove("series_" + it.split("_")[1]) }

        prefsEditor.remove("episode_${episodeId}_${episodeId}")

        // All removals share one editor and are applied together before the series list is
        // reloaded.
        prefsEditor.apply()

        // Force state update
        loadSeriesProgress()
    }

    fun removeMovieProgress(movieId: Int) {
        prefs.edit().remove("movie_$movieId").apply()
        loadMovieProgress()
    }

    fun removeSeriesProgress(seriesId: Int) {
        val prefsEditor = prefs.edit()
        prefsEditor.remove("series_$seriesId")

        // Also remove all episodes for this series
        val allKeys = prefs.all.keys
        // The trailing underscore in the prefix keeps series 1 from sweeping up the episodes of
        // series 12.
        val seriesKeys = allKeys.filter {
            it.startsWith("episode_${seriesId}_")
        }

        for (key in seriesKeys) {
            prefsEditor.remove(key)
        }

        prefsEditor.apply()
        loadSeriesProgress()
    }

    /**
     * Unlike the flow loaders, this keeps completed entries, so finished episodes are returned as
     * well.
     */
    fun getAllEpisodesProgress(seriesId: Int): List<WatchProgress> {
        return prefs.all.keys
            .filter { it.startsWith("episode_${seriesId}_") }
            .mapNotNull { key ->
                getProgress(key)
            }
            .sortedByDescending { it.lastWatched }
    }

    fun getContinueWatchingMovies(): List<WatchProgress> {
        // Reads the cached flow value rather than storage, so it reflects the last load and not
        // writes made without a reload.
        return _movieProgress.value
            .filter { !it.isCompleted } // Only show unfinished content
            .sortedByDescending { it.lastWatched }
    }

    fun getContinueWatchingSeries(): List<WatchProgress> {
        return _seriesProgress.value
            .filter { !it.isCompleted } // Only show unfinished content
            .sortedByDescending { it.lastWatched }
    }

    fun markEpisodeAsCompleted(seriesId: Int, episodeId: Int) {
        // Does nothing if the episode was never saved; otherwise it rewrites only the episode
        // entry with its old lastWatched, leaving the series entry and the flows unchanged.
        val progress = getEpisodeProgress(seriesId, episodeId) ?: return

        val completedProgress = progress.copy(
            currentPosition = progress.duration,
            progress = 1.0f
        )
        saveProgress("episode_${seriesId}_$episodeId", completedProgress)
    }

    fun markMovieAsCompleted(movieId: Int) {
        // For a movie, completion deletes the entry instead of storing a finished record.
        removeMovieProgress(movieId)
    }

    /**
     * Returns the saved playback position for the given content, or 0 if none is stored.
     */
    fun getSavedPosition(contentId: Int, contentType: String): Long {
        return when (contentType) {
            "movie" -> getProgress("movie_$contentId")?.currentPosition ?: 0L
            "series" -> getProgress("series_$contentId")?.currentPosition ?: 0L
            "episode" -> {
                val allKeys = prefs.all.keys
                // The episode id alone does not give the series, so the first stored key ending in
                // that id is used, and if several series share the id the winner depends on the
                // map's iteration order.
                val episodeKeys = allKeys.filter { it.startsWith("episode_") && it.endsWith("_$contentId") }
                val key = episodeKeys.firstOrNull() ?: "episode_0_$contentId"
                getProgress(key)?.currentPosition ?: 0L
            }

            else -> 0L
        }
    }

    fun saveMovieProgress(
        movieId: Int,
        title: String,
        posterUrl: String,
        currentPosition: Long,
        duration: Long
    ) {
        if (duration <= 0) return

        // Uses the same 1% threshold as episodes, and the entry is keyed by movie id alone, so it
        // overwrites any earlier position for that movie.
        val progress = currentPosition.toFloat() / duration
        if (progress < 0.01f) return // Don't save if less than 1% watched

        val watchProgress = WatchProgress(
            contentId = movieId,
            contentType = "movie",
            title = title,
            posterUrl = posterUrl,
            currentPosition = currentPosition,
            duration = duration,
            progress = progress,
            lastWatched = System.currentTimeMillis()
        )

        saveProgress("movie_$movieId", watchProgress)
        loadMovieProgress() // This will only show unfinished movies
    }

}
