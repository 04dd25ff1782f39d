/*
 * Immutable search screen snapshot holding the loading flags, the query, full and filtered
 * channel, movie and series lists, recent searches, popular movies and series, and an optional
 * AdmobConfig.
 */
package unnamed

import flix.gratis.data.models.AdmobConfig

data class SearchUiState(
    val isLoading: Boolean,
    val isSearching: Boolean,
    val query: String,
    val channels: List<Any>,
    val movies: List<Any>,
    val series: List<Any>,
    val filteredChannels: List<Any>,
    val filteredMovies: List<Any>,
    val filteredSeries: List<Any>,
    val recentSearches: List<Any>,
    val popularMovies: List<Any>,
    val popularSeries: List<Any>,
    val admobConfig: AdmobConfig?
)
