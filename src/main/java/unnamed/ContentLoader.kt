/*
 * Loads catalogue data for the search, splash, login and favourites screens, writing results into
 * each view model's state flows or cache. The caller supplies the coroutine scope, which starts
 * the parallel fetches; awaiting them suspends the calling function until all results are in. Any
 * failed fetch is replaced by an empty list or a null config instead of stopping the load. Search
 * ranks the already loaded channels in memory, while movies and series are searched through the
 * repository.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object ContentLoader {

    /**
     * The catalogue list is replaced only after all four fetches have finished, so the screen
     * never shows one list from a new load beside older lists.
     */
    suspend fun loadChannelsAndConfig(viewModel: SearchViewModel, scope: CoroutineScope) {
        val state = viewModel.state
        state.update { it.copy(isLoading = true) }
        // The four fetches start at once, so the wait is about as long as the slowest one rather
        // than the sum of all four.
        val channelsDeferred = scope.async { viewModel.fetchChannels() }
        val moviesDeferred = scope.async { viewModel.fetchMovies() }
        val seriesDeferred = scope.async { viewModel.fetchSeries() }
        val configDeferred = scope.async { viewModel.fetchConfig() }

        val channelsResult = channelsDeferred.await().getOrDefault(emptyList())
        val moviesResult = moviesDeferred.await().getOrDefault(emptyList())
        val seriesResult = seriesDeferred.await().getOrDefault(emptyList())
        val config = configDeferred.await().getOrNull()
        val admobConfig = config?.admob

        // The "popular" lists are the first ten titles in alphabetical order, not a ranking. With
        // 25 movies, the ten that sort first by title are kept.
        val popularLocalMovies = moviesResult.sortedBy { it.title }.take(10)
        val popularLocalSeries = seriesResult.sortedBy { it.title }.take(10)

        state.update {
            it.copy(
                isLoading = false,
                channels = channelsResult,
                movies = moviesResult,
                series = seriesResult,
                admobConfig = admobConfig,
                popularMovies = popularLocalMovies,
                popularSeries = popularLocalSeries
            )
        }
    }

    suspend fun searchContent(viewModel: SearchViewModel, query: String) {
        val state = viewModel.state
        // Tokens come from the normalized query. Runs of spaces produce blank pieces, and the
        // filter drops them.
        val tokens = SearchViewModel.normalize(query).split(" ").filter { it.isNotBlank() }
        // Scores each channel by how closely its normalized name matches the query tokens
        val fallback = state.value.channels.filterIsInstance<flix.gratis.data.models.Channel>()
            .map { channel ->
                val values = listOf(channel.name).map { SearchViewModel.normalize(it) }
                // The list holds only the channel name, so combined is that same normalized name.
                val combined = values.joinToString(" ")
                // Each token scores 10 if the name starts with it, or 5 if it appears anywhere in
                // the name. Otherwise it scores 2 if some word of the name overlaps it, which
                // needs at least three characters. A one-character token always scores 0. Taking
                // "sport tv" against "sportv", unchanged by normalizing, "sport" scores 10 and
                // "tv" scores 5, for 15 in total.
                channel to tokens.sumOf { token -> 0 +
                    when {
                        token.length < 2 -> 0
                        values.any { value -> value.startsWith(token) } -> 10
                        token in combined -> 5
                        token.length < 3 -> 0
                        values.any { value -> value.split(" ").any { part -> token in part || part in token } } -> 2
                        else -> 0
                    }
                }
            }
            .filter { it.second > 0 }
            .sortedByDescending { it.second }
            .map { it.first }
        // The raw query goes to the repository, and a failed search yields an empty list. The two
        // searches run one after the other.
        val movies = viewModel.repository.searchMovies(query).getOrDefault(emptyList())
        val series = viewModel.repository.searchSeries(query).getOrDefault(emptyList())
        state.update { it.copy(isSearching = false, filteredChannels = fallback, filteredMovies = movies, filteredSeries = series) }
        // The 500 ms pause comes after the results are published, so onSearchFinished runs only
        // after that delay. It is launched in the view model's own scope.
        delay(500)
        viewModel.viewModelScope.launch { viewModel.onSearchFinished() }
    }

    suspend fun loadAll(viewModel: SplashViewModel, scope: CoroutineScope) {
        // Without a loaded config, nothing is fetched and no navigation happens.
        if (viewModel.config.value == null) return
        val progress = viewModel.progress
        val status = viewModel.status
        progress.value = 0.35f
        status.value = "Carregando canais de TV..."
        val channelsDeferred = scope.async { viewModel.fetchChannels() }
        val moviesDeferred = scope.async { viewModel.fetchMovies() }
        val seriesDeferred = scope.async { viewModel.fetchSeries() }
        // Results are awaited in a fixed order: channels, then movies, then series. Each progress
        // step marks that await finishing, not the order in which the fetches actually complete.
        val channels = channelsDeferred.await().getOrDefault(emptyList())
        progress.value = 0.5f
        status.value = "Carregando filmes..."
        val movies = moviesDeferred.await().getOrDefault(emptyList())
        progress.value = 0.7f
        status.value = "Carregando séries..."
        val series = seriesDeferred.await().getOrDefault(emptyList())
        progress.value = 0.85f
        status.value = "Preparando conteúdo..."
        val cache = viewModel.contentCache
        cache.setChannels(channels)
        cache.setMovies(movies)
        cache.setSeries(series)
        // The loaded flag is set only after all three lists have been stored in the cache.
        cache.setLoaded(true)
        // The short delays keep the final progress and status visible before navigation replaces
        // the screen.
        delay(300)
        progress.value = 1f
        status.value = "Pronto!"
        delay(400)
        viewModel.navigation.value = NavigateToHome
    }

    suspend fun login(viewModel: LoginViewModel, email: String, password: String) {
        val context = viewModel.context
        val state = viewModel.state
        // Any earlier error is cleared so that a failure from a previous attempt does not stay on
        // screen while the new attempt runs.
        state.update { it.copy(isLoading = true, error = null) }
        val deviceId = DeviceIdProvider.getDeviceId(context)
        // The messaging token may be missing, in which case null is sent to the login call.
        val fcmToken = context.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE).getString("fcm_token", null)
        val deviceName = Build.DEVICE
        val deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        val deviceOS = Build.VERSION.RELEASE
        val appVersion = "1.0.2"
        val result = viewModel.authRepository.login(email, password, deviceId, deviceName, deviceModel, deviceOS, appVersion, fcmToken)
        result.onSuccess { logged ->
            AccessCache.hasAccess = withContext(Dispatchers.IO) { viewModel.checkAccess() }
            viewModel.sessionManager.onLogin()
            state.update {
                it.copy(
                    isLoading = false,
                    isLoggedIn = true,
                    user = logged,
                    successMessage = "Login realizado com sucesso!",
                    shouldNavigate = true
                )
            }
        }
        // Only a failed result has an exception, so this branch and the success branch never both
        // run.
        val error = result.exceptionOrNull()
        if (error != null) {
            state.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao fazer login", error)) }
        }
    }

    suspend fun loadFavorites(viewModel: FavoritesViewModel, scope: CoroutineScope) {
        val favorites = viewModel.favoritesRepository
        val state = viewModel.state
        state.update { it.copy(isLoading = true, error = null) }
        try {
            val configDeferred = scope.async { viewModel.fetchConfig() }
            val channelsDeferred = scope.async { viewModel.fetchChannels() }
            val moviesDeferred = scope.async { viewModel.fetchMovies() }
            val seriesDeferred = scope.async { viewModel.fetchSeries() }
            val configResult = configDeferred.await()
            val channelsResult = channelsDeferred.await()
            val moviesResult = moviesDeferred.await()
            val seriesResult = seriesDeferred.await()
            // A failed config fetch just leaves the ad config null, while the favourites are still
            // shown.
            val admobConfig = configResult.getOrNull()?.admob
            val loadedChannels = channelsResult.getOrDefault(emptyList())
            val loadedMovies = moviesResult.getOrDefault(emptyList())
            val loadedSeries = seriesResult.getOrDefault(emptyList())
            // Only a catalogue that loaded can say which favourites are gone (a failed fetch's
            // empty list would drop them all). Favorites are read after this call.
            if (channelsResult.isSuccess && moviesResult.isSuccess && seriesResult.isSuccess) favorites.retainFavorites(loadedChannels.map { it.id }.toSet(), loadedMovies.map { it.id }.toSet(), loadedSeries.map { it.id }.toSet())
            val saved = favorites.favorites.value
            // Saved entries are split by their type string. An entry with any other type matches
            // none of the lists.
            val channelIds = saved.filter { it.type == "channel" }.map { it.id }.toSet()
            val movieIds = saved.filter { it.type == "movie" }.map { it.id }.toSet()
            val seriesIds = saved.filter { it.type == "series" }.map { it.id }.toSet()
            // The favourite lists follow the catalogue order, not the order in which items were
            // saved. A saved id that is missing from a loaded list is not shown.
            val favoriteChannels = loadedChannels.filter { channelIds.contains(it.id) }
            val favoriteMovies = loadedMovies.filter { movieIds.contains(it.id) }
            val favoriteSeries = loadedSeries.filter { seriesIds.contains(it.id) }
            state.update {
                it.copy(
                    isLoading = false,
                    channels = favoriteChannels,
                    movies = favoriteMovies,
                    series = favoriteSeries,
                    admobConfig = admobConfig
                )
            }
        } catch (e: Exception) {
            // The exception message is passed through the sanitizer, with a fixed fallback text
            // used in its place where needed.
            state.update { it.copy(isLoading = false, error = "Erro ao carregar favoritos: " + MessageSanitizer.sanitize(e.message, "Falha de comunicação no servidor.")) }
        }
    }
}
