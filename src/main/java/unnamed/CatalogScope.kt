package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Favourites: the channels, films and series saved on this device, matched against the current
 * catalogue (favourites no longer in it are dropped), one tab each.
 */
class CatalogScope(
    val apiRepository: ApiRepository,
    val favoritesRepository: FavoritesRepository
) : ViewModel() {
    val uiState = MutableStateFlow(FavoritesUiState(true, emptyList(), emptyList(), emptyList(), 0, null, null))

    init {
        viewModelScope.launch { load() }
    }

    suspend fun load() {
        uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val channelsResult = viewModelScope.async { apiRepository.fetchChannels() }
            val moviesResult = viewModelScope.async { apiRepository.fetchMovies() }
            val seriesResult = viewModelScope.async { apiRepository.fetchSeries() }
            val config = apiRepository.fetchSessionInfo().getOrNull()
            val channels = channelsResult.await()
            val movies = moviesResult.await()
            val series = seriesResult.await()
            // Only a catalogue that loaded can say which favourites are gone.
            if (channels.isSuccess && movies.isSuccess && series.isSuccess) {
                favoritesRepository.retainFavorites(
                    channels.getOrThrow().map { it.id }.toSet(),
                    movies.getOrThrow().map { it.id }.toSet(),
                    series.getOrThrow().map { it.id }.toSet()
                )
            }
            val saved = favoritesRepository.favoritesState.value
            fun idsOf(type: String) = saved.filter { it.type == type }.map { it.id }.toSet()
            uiState.update {
                it.copy(
                    isLoading = false,
                    channels = channels.getOrDefault(emptyList()).filter { c -> c.id in idsOf("channel") },
                    movies = movies.getOrDefault(emptyList()).filter { m -> m.id in idsOf("movie") },
                    series = series.getOrDefault(emptyList()).filter { s -> s.id in idsOf("series") },
                    admobConfig = config?.admob
                )
            }
        } catch (e: Exception) {
            uiState.update { it.copy(isLoading = false, error = "Erro ao carregar favoritos: " + ErrorMessages.toUserErrorMessage("Falha de comunicação no servidor.", e)) }
        }
    }

    fun selectTab(tab: Int) = uiState.update { it.copy(selectedTab = tab) }

    fun toggleFavorite(id: Int, type: String, title: String, logo: String) {
        favoritesRepository.toggleFavorite(id, type, title, logo)
        viewModelScope.launch { load() }
    }
}
