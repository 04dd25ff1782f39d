/*
 * Holds the series list screen's state. refresh fetches the app config and the category list
 * concurrently with the series, then writes a single combined ChannelUiState. selectCategory
 * narrows the series already loaded without fetching again. movies keeps the full list and
 * filteredMovies the selected category's part of it, and both refresh and selectCategory recompute
 * the latter through filter.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.AdmobConfig
import flix.gratis.data.models.AppConfig
import flix.gratis.data.models.Category
import flix.gratis.data.models.Series
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The series screen: categories and the series of the chosen one ("movies" in the list code). */
data class ChannelUiState(
    val isLoading: Boolean = false,
    val categories: List<Category> = emptyList(),
    val movies: List<Series> = emptyList(),
    val filteredMovies: List<Series> = emptyList(),
    val selectedCategory: Category? = null,
    val admobConfig: AdmobConfig? = null,
    val error: String? = null
) {
    /**
     * Another name for movies, the unfiltered list.
     */
    val items: List<Series>
        get() = movies
}

/** A category as the list code names it. */
typealias ChannelCategory = Category

/** Series: categories and the series of the chosen one, with the ad config. */
class ChannelHolder(val repository: ApiRepository) : ViewModel() {
    val uiState = MutableStateFlow(ChannelUiState())

    init {
        refresh()
    }

    suspend fun loadConfig(): Result<AppConfig> = repository.fetchSessionInfo()

    suspend fun loadCategories(): Result<List<Category>> = repository.fetchFavorites()

    suspend fun loadMovies(): Result<List<Series>> = repository.fetchSeries()

    fun refresh() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            // The config and category fetches run as async children while loadMovies runs on this
            // coroutine, so all three fetches overlap; the two results are awaited only inside the
            // final update.
            val config = async { loadConfig() }
            val categories = async { loadCategories() }
            val series = loadMovies()
            // Only a failed series fetch sets error. A failed config or category fetch just leaves
            // admobConfig null or categories empty. The filter uses the category already in state,
            // so a choice made before loading finishes still applies.
            uiState.update {
                it.copy(
                    isLoading = false,
                    categories = categories.await().getOrDefault(emptyList()),
                    movies = series.getOrDefault(emptyList()),
                    filteredMovies = filter(series.getOrDefault(emptyList()), it.selectedCategory),
                    admobConfig = config.await().getOrNull()?.admob,
                    error = series.exceptionOrNull()?.let { e -> ErrorMessages.toUserErrorMessage("Erro ao carregar séries", e) }
                )
            }
        }
    }

    fun selectCategory(category: Category?) {
        // Filters from the full movies list, so switching categories never narrows an already
        // narrowed list.
        uiState.update { it.copy(selectedCategory = category, filteredMovies = filter(it.movies, category)) }
    }

    /**
     * A null category means all series, returned as is; a category with id 3 keeps only the series
     * whose categoryId is 3.
     */
    private fun filter(series: List<Series>, category: Category?): List<Series> =
        if (category == null) series else series.filter { it.categoryId == category.id }
}
