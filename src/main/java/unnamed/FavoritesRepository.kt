package unnamed

import android.content.Context
import android.content.SharedPreferences

class FavoritesRepository(
    val context: Context,
    val source: AuthRepository
) {
    var prefs: SharedPreferences =
        context.getSharedPreferences("favorites", Context.MODE_PRIVATE)

    /**
     * The state starts as an empty list until something assigns it.
     */
    val favoritesState = HomeIcons.stateOf(emptyList<FavoriteEntry>())
    val favoritesFlow: ReadOnlyStateFlow<List<FavoriteEntry>> = ReadOnlyStateFlow(favoritesState)

    init {
        val job = ChangedBits.newJob()
        // Touches the shared dispatchers before the scope is built
        SharedDispatchers.DEFAULT
        val scope = CoroutineHelper.scopeOf(job + AppDispatchers.main)
        // StartupTask runs in a scope built from a new job and the main dispatcher.
        CoroutineLaunch.launch(scope, null, null, StartupTask(this, null, 4), 3)
    }

    fun isFavorite(id: Int, type: String): Boolean =
        favoritesState.value.any { it.id == id && it.type == type }

    fun toggleFavorite(id: Int, type: String, title: String, logo: String) {
        if (isFavorite(id, type)) {
            removeFavorite(id, type)
        } else {
            if (isFavorite(id, type)) return
            val newEntry = FavoriteEntry(id, type, title, logo, System.currentTimeMillis())
            // The new entry is placed first, so the list runs newest first.
            val updated = listOf(newEntry) + favoritesState.value
            favoritesState.value = updated
            // persist reads favoritesState, so the state must be updated before it runs.
            persist()
        }
    }

    fun retainFavorites(channelIds: Set<Int>, movieIds: Set<Int>, seriesIds: Set<Int>) {
        val filtered = favoritesState.value.filter { fav ->
            when (fav.type) {
                "channel" -> fav.id in channelIds
                "movie" -> fav.id in movieIds
                "series" -> fav.id in seriesIds
                else -> false
            }
        }
        // Only writes when something was dropped; entries of any other type are always removed.
        if (filtered.size != favoritesState.value.size) {
            favoritesState.updateIf(null, filtered)
            persist()
        }
    }

    fun removeFavorite(id: Int, type: String) {
        val filtered = favoritesState.value.filterNot {
            it.id == id && it.type == type
        }
        favoritesState.updateIf(null, filtered)
        persist()
    }

    fun persist() {
        // A string set keeps no order and merges identical records, so the list order is not
        // stored; only addedAt survives.
        val encoded = favoritesState.value.map {
            "${it.id}|${it.type}|${it.title}|${it.logo}|${it.addedAt}"
        }.toSet()
        // apply writes in the background and does not report failure.
        prefs.edit().putStringSet("favorite_list", encoded).apply()
    }
}
