package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.Normalizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Search: channels matched locally by name, films and series by the server, with the queries of
 * this session as recent searches and the ten first titles as popular rows.
 */
class Callbacks(val repository: ApiRepository) : ViewModel() {
    val uiState = MutableStateFlow(
        SearchUiState(false, false, "", emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null)
    )
    val state: MutableStateFlow<SearchUiState>
        get() = uiState
    private var searchJob: Job? = null

    init {
        refresh()
        loadSearchHistory()
    }

    /**
     * The account's recent searches, as the first commit's SuspendTaskRunner case 9 merges them:
     * the films' and the series' histories (ep_7, ep_8), one entry per query compared
     * case-insensitively, newest first by created_at (its comparator kind 27), 15 at most. A
     * failed history adds nothing; queries of this visit stay in front.
     */
    fun loadSearchHistory() {
        viewModelScope.launch {
            val movies = runCatching { repository.apiService.getMovieSearchHistory().data }.getOrNull().orEmpty()
            val series = runCatching { repository.apiService.getSeriesSearchHistory().data }.getOrNull().orEmpty()
            val merged = (movies + series).distinctBy { it.query.lowercase() }.sortedByDescending { it.createdAt }.take(15)
            uiState.update { s -> s.copy(recentSearches = (s.recentSearches + merged.map { it.query }).distinctBy { it.toString().lowercase() }) }
        }
    }

    /** The catalogue, the config's ads and the popular rows (ContentLoader.loadChannelsAndConfig). */
    fun refresh() {
        viewModelScope.launch { ContentLoader.loadChannelsAndConfig(this@Callbacks, this) }
    }

    /** A new query; the search runs after a short pause in typing. */
    fun search(query: String) {
        uiState.update { it.copy(query = query, isSearching = query.isNotBlank()) }
        searchJob?.cancel()
        if (query.isBlank()) return
        searchJob = viewModelScope.launch {
            delay(400)
            val tokens = normalize(query).split(" ").filter { it.length >= 2 }
            val channels = uiState.value.channels.filterIsInstance<flix.gratis.data.models.Channel>()
                .filter { c -> tokens.any { t -> normalize(c.name).contains(t) } }
            val movies = repository.searchMovies(query).getOrDefault(emptyList())
            val series = repository.searchSeries(query).getOrDefault(emptyList())
            uiState.update {
                it.copy(
                    isSearching = false,
                    filteredChannels = channels,
                    filteredMovies = movies,
                    filteredSeries = series,
                    recentSearches = (listOf(query) + it.recentSearches.filter { q -> q != query }).take(10)
                )
            }
        }
    }

    companion object {
        /** Lower case without accents, so "Ação" matches "acao". */
        @JvmStatic
        fun normalize(text: String): String =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase().trim()
    }
}
