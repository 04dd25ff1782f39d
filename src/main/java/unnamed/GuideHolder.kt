/*
 * Loads live TV data into uiState once on creation and again on refresh. load requests categories
 * in parallel with channels, and only a successful channel request writes state; a failed category
 * request then gives an empty category list, not an error. The selected category is kept across
 * reloads and applied again to the new channels. Favourite channels are read from the favourites
 * repository's current value at load time, so later changes to favourites appear only after the
 * next load.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.Category
import flix.gratis.data.models.Channel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A live channel as the live TV state lists it. */
typealias LiveChannel = Channel

/** Live TV: categories, the channels of the chosen one, favourite channels first as "recent". */
class GuideHolder(
    val apiRepository: ApiRepository,
    val favoritesRepository: FavoritesRepository
) : ViewModel() {
    val uiState = MutableStateFlow(LiveTvUiState())

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            val categories = async { apiRepository.fetchLiveCategories() }
            val channels = apiRepository.fetchChannels()
            channels.onSuccess { list ->
                val favoriteIds = favoritesRepository.favoritesState.value.filter { it.type == "channel" }.map { it.id }.toSet()
                uiState.update {
                    it.copy(
                        isLoading = false,
                        categories = categories.await().getOrDefault(emptyList()),
                        channels = list,
                        filteredChannels = filter(list, it.selectedCategory),
                        recentChannels = list.filter { c -> c.id in favoriteIds }
                    )
                }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao carregar canais", e)) }
            }
        }
    }

    fun refresh() = load()

    /** null shows every channel. */
    fun selectCategory(category: Category?) {
        // This filters the full channels list, not the already filtered one, so switching from one
        // category to another still sees every channel.
        uiState.update { it.copy(selectedCategory = category, filteredChannels = filter(it.channels, category)) }
    }

    private fun filter(channels: List<LiveChannel>, category: Category?): List<LiveChannel> =
        if (category == null) channels else channels.filter { it.categoryId == category.id }
}
