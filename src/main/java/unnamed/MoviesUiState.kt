/*
 * Holds a loading flag, the categories, the full and filtered movie lists, the selected category,
 * an ad config and an error that defaults to null.
 */
package unnamed

import flix.gratis.data.models.AdmobConfig
import flix.gratis.data.models.Category

data class MoviesUiState(
    val isLoading: Boolean,
    val categories: List<Category>,
    val movies: List<MovieMetadata>,
    val filteredMovies: List<MovieMetadata>,
    val selectedCategory: Category?,
    val admobConfig: AdmobConfig?,
    val error: String? = null
)
