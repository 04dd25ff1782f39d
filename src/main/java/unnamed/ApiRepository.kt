/*
 * Wraps the remote API calls behind suspend functions that each switch to Dispatchers.IO and
 * return a Result instead of throwing. Some calls are answered inline against apiService, with the
 * session store deciding between the server and deviceStore when demo mode is on. Other calls hand
 * work to helper objects built with this repository, or with its ids and names, so those helpers
 * can reach the same apiService, sessionStore and deviceStore. parseErrorMessage is separate from
 * the fetch path: it turns an HTTP error body into text for display.
 */
package unnamed

import flix.gratis.data.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import flix.gratis.data.models.AppConfig
import flix.gratis.data.models.Category
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.MovieInfo
import flix.gratis.data.models.RegisterViewRequest
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.StreamUrl
import flix.gratis.data.models.Top10Item
import org.json.JSONObject

class ApiRepository(
    val apiService: ApiService,
    val sessionStore: AuthRepository,
    val deviceStore: ApiRepository2
) {
    /**
     * The helper is built with the id, the score and this repository and then invoked, so its
     * Result is returned unchanged on the IO dispatcher.
     */
    suspend fun postRating(id: Int, score: String?): Result<StreamUrl> =
        withContext(Dispatchers.IO) { FetchSeriesStreamUrlLambda(id, score, this@ApiRepository)() }

    /** Counts a view for the Top 10 (ep_20 register); the reply is not needed. */
    suspend fun postReport(
        contentId: Int,
        contentType: String,
        contentName: String,
        contentPoster: String,
        platform: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // runCatching turns any exception thrown by the call, including a failed request, into a
        // failed Result instead of letting it reach the caller.
        runCatching {
            apiService.registerTop10View(RegisterViewRequest(contentId, contentType, contentName, contentPoster, platform = platform))
            // Whatever registerTop10View returns is discarded, so success only means the call did
            // not throw.
            Unit
        }
    }

    suspend fun postFavorite(tmdbId: Int, contentType: String?): Result<StreamUrl> =
        withContext(Dispatchers.IO) { VodUrlFetchCoroutine(tmdbId, this@ApiRepository, contentType).run() }

    suspend fun fetchSessionInfo(): Result<AppConfig> = withContext(Dispatchers.IO) { ConfigLoader(this@ApiRepository).loadConfig() }

    /**
     * fetchAppConfig and getConfig both forward to fetchSessionInfo, so all three load the config
     * through the same ConfigLoader path.
     */
    suspend fun fetchAppConfig(): Result<AppConfig> = fetchSessionInfo()

    suspend fun getConfig(): Result<AppConfig> = fetchSessionInfo()

    suspend fun fetchChannels(): Result<List<Channel>> = withContext(Dispatchers.IO) { FetchLiveChannels(this@ApiRepository)() }

    suspend fun fetchLiveCategories(): Result<List<Category>> = withContext(Dispatchers.IO) {
        // In demo mode no request is made, and the Result from deviceStore is returned as it is.
        if (sessionStore.isDemoMode()) deviceStore.loadCategories()
        else runCatching {
            val response = apiService.getLiveCategories(sessionStore.getAuthToken())
            // A reply fails when success is false or when data is null; for example, success true
            // with null data still throws, using the server's error text or the fixed fallback
            // message.
            response.data.takeIf { response.success } ?: throw Exception(response.error ?: "Erro ao carregar categorias")
        }
    }

    suspend fun fetchEpisodeDetails(episodeId: Int, seriesName: String?): Result<StreamUrl> = withContext(Dispatchers.IO) { LiveStreamUrlFetcher(episodeId, this@ApiRepository, seriesName).fetch() }

    /** The film's details (poster and cover for the player). */
    suspend fun fetchSeasonList(seriesId: Int): Result<MovieInfo> = withContext(Dispatchers.IO) {
        // This follows the same demo-or-server rule as fetchLiveCategories, so a null data on a
        // successful reply also becomes a failure.
        if (sessionStore.isDemoMode()) deviceStore.fetchDemoMovieInfo(seriesId)
        else runCatching {
            val response = apiService.getMovieInfo(seriesId)
            response.data.takeIf { response.success } ?: throw Exception(response.error ?: "Erro ao carregar informações")
        }
    }

    suspend fun fetchMovies(): Result<List<Movie>> = withContext(Dispatchers.IO) {
        if (sessionStore.isDemoMode()) deviceStore.fetchMovies()
        else runCatching {
            val response = apiService.getMovies()
            response.data.takeIf { response.success } ?: throw Exception(response.error ?: "Erro ao carregar filmes")
        }
    }

    suspend fun searchMovies(query: String): Result<List<Movie>> = withContext(Dispatchers.IO) {
        // Unlike the fetch calls, a successful reply with null data gives an empty list, and there
        // is no demo-mode check, so search always calls the server.
        runCatching { apiService.searchMovies(query).let { if (it.success) it.data ?: emptyList() else throw Exception(it.error ?: "Erro na busca") } }
    }

    suspend fun searchSeries(query: String): Result<List<Series>> = withContext(Dispatchers.IO) {
        runCatching { apiService.searchSeries(query).let { if (it.success) it.data ?: emptyList() else throw Exception(it.error ?: "Erro na busca") } }
    }

    suspend fun fetchSeries(): Result<List<Series>> = withContext(Dispatchers.IO) { LoadSeriesLambda(this@ApiRepository).loadSeries() }

    /**
     * The surrounding coroutine scope is passed to the helper along with this repository.
     */
    suspend fun fetchFavorites(): Result<List<Category>> = withContext(Dispatchers.IO) { FetchSeriesCategoriesContinuation(this@ApiRepository)(this) }

    suspend fun fetchMovieDetails(id: Int): Result<SeriesInfo> = withContext(Dispatchers.IO) { SeriesInfoLoader(this@ApiRepository, id).load() }

    /**
     * Only the thread changes here; sessionStore decides what logout does and supplies the Result.
     */
    suspend fun logout(): Result<Unit> = withContext(Dispatchers.IO) { sessionStore.logout() }

    suspend fun getTopTenMovies(): Result<List<Top10Item>> = withContext(Dispatchers.IO) {
        // An unsuccessful reply yields a successful empty list, so only a thrown exception makes
        // this Result fail.
        runCatching { apiService.getTop10Movies().let { if (it.success) it.data ?: emptyList() else emptyList() } }
    }

    suspend fun getTopTenShows(): Result<List<Top10Item>> = withContext(Dispatchers.IO) { Top10SeriesLoader(this@ApiRepository)(this) }

    suspend fun fetchSearchSuggestions(): Result<List<Category>> = withContext(Dispatchers.IO) { FetchVodCategories(this@ApiRepository)() }

    // Builds a readable message from an HTTP error body, listing the active devices when the server sends them.
    fun parseErrorMessage(httpException: ApiHttpException): String {
        // Any exception while reading or parsing the body, such as a body that is not JSON, falls
        // back to the exception's message.
        return try {
            val errorBody = httpException.response?.errorBody?.string()
            if (errorBody != null && errorBody.isNotBlank()) {
                val json = JSONObject(errorBody)
                val message = json.optString("error", "")
                val details = json.optJSONObject("details")
                // A suggestion that is missing or empty becomes "", so it is skipped later.
                val suggestion = details?.optString("suggestion", "")?.takeIf(String::isNotEmpty).orEmpty()
                StringBuilder().apply {
                    if (message.isNotBlank()) append(message)
                    val devices = details?.optJSONArray("active_devices")
                    if (devices != null && devices.length() > 0) {
                        append("\n\n")
                        // Each device gets its own line: for example, device_name "TV",
                        // content_type_label "Filme" and content_name "X" give the prefix, "TV",
                        // then " — Filme X".
                        repeat(devices.length()) { index ->
                            val device = devices.getJSONObject(index)
                            val deviceName = device.optString("device_name", "Dispositivo")
                            val contentName = device.optString("content_name", "")
                            val contentType = device.optString("content_type_label", "")
                            append("\uD83D\uDCF1 $deviceName")
                            if (contentType.isNotBlank() || contentName.isNotBlank()) {
                                // Blank parts are filtered out before joining, so a device with
                                // only a content name shows just that name after the dash.
                                append(" — " + listOf(contentType, contentName).filter(String::isNotBlank).joinToString(" "))
                            }
                            append("\n")
                        }
                    }
                    // If no message, devices or suggestion were appended, the built text is blank
                    // and ifBlank replaces it with the HTTP code message.
                    if (suggestion.isNotBlank()) append("\n$suggestion")
                }.toString().ifBlank { "Erro HTTP ${httpException.code}" }
            } else {
                "Erro HTTP ${httpException.code}"
            }
        } catch (e: Exception) {
            // A null exception message falls back to the same HTTP code text used for an empty
            // body.
            httpException.message ?: "Erro HTTP ${httpException.code}"
        }
    }
}
