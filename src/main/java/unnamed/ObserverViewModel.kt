/*
 * Holds the films screen state in a MutableStateFlow and fills it from the repository. refresh,
 * started once from init, fetches config, categories and films and writes them in one update.
 * selectCategory re-filters the films already loaded, without fetching again. Both paths build
 * filteredMovies through filter, so the filtered list matches selectedCategory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.AppConfig
import flix.gratis.data.models.Category
import flix.gratis.data.models.Movie
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A film as the films state lists it. */
typealias MovieMetadata = Movie

/** The films screen's state under the name the list code reads. */
typealias ObserverUiState = MoviesUiState

/**
 * Returns the full film list, not filteredMovies.
 */
val MoviesUiState.items: List<MovieMetadata>
    get() = movies

/** Films: categories and the films of the chosen one, with the ad config. */
class ObserverViewModel(val repository: ApiRepository) : ViewModel() {
    val uiState = MutableStateFlow(MoviesUiState(false, emptyList(), emptyList(), emptyList(), null, null))

    init {
        refresh()
    }

    suspend fun loadConfig(): Result<AppConfig> = repository.fetchSessionInfo()

    suspend fun loadCategories(): Result<List<Category>> = repository.fetchSearchSuggestions()

    suspend fun loadMovies(): Result<List<Movie>> = repository.fetchMovies()

    fun refresh() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }
            // Config and categories load concurrently as async children while the films load in
            // the launching coroutine. All three finish before the single update. A failed config
            // or category call silently becomes null or an empty list, and only a film failure
            // sets error.
            val config = async { loadConfig() }
            val categories = async { loadCategories() }
            val movies = loadMovies()
            uiState.update {
                it.copy(
                    isLoading = false,
                    categories = categories.await().getOrDefault(emptyList()),
                    movies = movies.getOrDefault(emptyList()),
                    filteredMovies = filter(movies.getOrDefault(emptyList()), it.selectedCategory),
                    admobConfig = config.await().getOrNull()?.admob,
                    error = movies.exceptionOrNull()?.let { e -> ErrorMessages.toUserErrorMessage("Erro ao carregar filmes", e) }
                )
            }
        }
    }

    fun selectCategory(category: Category?) {
        uiState.update { it.copy(selectedCategory = category, filteredMovies = filter(it.movies, category)) }
    }

    private fun filter(movies: List<Movie>, category: Category?): List<Movie> =
        if (category == null) movies else movies.filter { it.categoryId == category.id }
}
