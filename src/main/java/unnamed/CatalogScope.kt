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

    /** The favourites matched against the catalogue (ContentLoader.loadFavorites). */
    suspend fun load() = ContentLoader.loadFavorites(this, viewModelScope)

    fun selectTab(tab: Int) = uiState.update { it.copy(selectedTab = tab) }

    fun toggleFavorite(id: Int, type: String, title: String, logo: String) {
        favoritesRepository.toggleFavorite(id, type, title, logo)
        viewModelScope.launch { load() }
    }
}
