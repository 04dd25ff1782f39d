/*
 * Keeps favorite channels, movies and series in a StateFlow and mirrors every change into
 * SharedPreferences. The init block loads the stored entries. toggleFavorite, retainFavorites and
 * removeFavorite each build a new list, assign it to the flow and call persist. An entry is
 * identified by id and type together, so one id can be a favorite under two types.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FavoritesRepository(
    val context: Context,
    val source: AuthRepository
) {
    var prefs: SharedPreferences =
        context.getSharedPreferences("favorites", Context.MODE_PRIVATE)

    val favoritesState = MutableStateFlow(emptyList<FavoriteEntry>())
    val favoritesFlow: StateFlow<List<FavoriteEntry>> = favoritesState.asStateFlow()

    /**
     * load runs later on the main dispatcher, so reads made right after construction see the empty
     * list, and state set before load finishes is replaced by what load reads.
     */
    init {
        val job = SupervisorJob()
        val scope = CoroutineScope(job + Dispatchers.Main)
        scope.launch { load() }
    }

    fun isFavorite(id: Int, type: String): Boolean =
        favoritesState.value.any { it.id == id && it.type == type }

    fun toggleFavorite(id: Int, type: String, title: String, logo: String) {
        if (isFavorite(id, type)) {
            removeFavorite(id, type)
        } else {
            if (isFavorite(id, type)) return
            // The new entry goes to the front, with the current time as addedAt, so the list stays
            // newest first.
            val newEntry = FavoriteEntry(id, type, title, logo, System.currentTimeMillis())
            val updated = listOf(newEntry) + favoritesState.value
            favoritesState.value = updated
            persist()
        }
    }

    fun retainFavorites(channelIds: Set<Int>, movieIds: Set<Int>, seriesIds: Set<Int>) {
        // An entry of any type other than the three listed is dropped. For example, channel 1 and
        // movie 2 checked against channelIds {1} and empty movieIds keep only channel 1, and
        // persist runs because the size changed.
        val filtered = favoritesState.value.filter { fav ->
            when (fav.type) {
                "channel" -> fav.id in channelIds
                "movie" -> fav.id in movieIds
                "series" -> fav.id in seriesIds
                else -> false
            }
        }
        if (filtered.size != favoritesState.value.size) {
            favoritesState.value = filtered
            persist()
        }
    }

    fun removeFavorite(id: Int, type: String) {
        val filtered = favoritesState.value.filterNot {
            it.id == id && it.type == type
        }
        favoritesState.value = filtered
        persist()
    }

    /** Reads the stored list back, newest first; a title may itself hold '|'. */
    private fun load() {
        // For example, "7|movie|A|B|x.png|1700" splits into 6 parts, giving title "A|B", logo
        // "x.png" and addedAt 1700. A non-numeric id drops the line, and a bad timestamp becomes
        // 0.
        val entries = prefs.getStringSet("favorite_list", emptySet()).orEmpty().mapNotNull { line ->
            val p = line.split("|")
            if (p.size < 5) return@mapNotNull null
            val id = p[0].toIntOrNull() ?: return@mapNotNull null
            FavoriteEntry(id, p[1], p.subList(2, p.size - 2).joinToString("|"), p[p.size - 2], p.last().toLongOrNull() ?: 0L)
        }
        favoritesState.value = entries.sortedByDescending { it.addedAt }
    }

    /**
     * A set keeps no order, so load restores it by sorting on addedAt. apply writes to disk
     * asynchronously.
     */
    fun persist() {
        val encoded = favoritesState.value.map {
            "${it.id}|${it.type}|${it.title}|${it.logo}|${it.addedAt}"
        }.toSet()
        prefs.edit().putStringSet("favorite_list", encoded).apply()
    }
}
