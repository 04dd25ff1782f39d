/*
 * Holds the preloaded catalogue in three state flows and a loaded flag; each setter replaces the
 * whole value, and readers should use the lists only after loaded turns true.
 */
package unnamed

import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import kotlinx.coroutines.flow.MutableStateFlow

/** The catalogue the splash preloads (channels, films, series), shared by the screens after it. */
class ContentLoadState {
    val channels = MutableStateFlow<List<Channel>>(emptyList())
    val movies = MutableStateFlow<List<Movie>>(emptyList())
    val series = MutableStateFlow<List<Series>>(emptyList())
    /**
     * While false, ContinueWatchingViewModel.refresh fetches the catalogue from the API instead.
     */
    val loaded = MutableStateFlow(false)

    fun setChannels(value: List<Channel>) { channels.value = value }
    fun setMovies(value: List<Movie>) { movies.value = value }
    fun setSeries(value: List<Series>) { series.value = value }
    fun setLoaded(value: Boolean) { loaded.value = value }
}
