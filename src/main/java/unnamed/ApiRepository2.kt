package unnamed

import android.content.Context
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.ApiResponse
import flix.gratis.data.models.Category
import flix.gratis.data.models.Channel
import flix.gratis.data.models.Movie
import flix.gratis.data.models.Series
import flix.gratis.data.models.SeriesInfo
import flix.gratis.data.models.StreamUrl

/**
 * The demo repository: after a demo login (legacy store in demo mode) the content comes from the
 * demo panel through ep_21, with its server and account in X-Demo-* headers. Each call fails at
 * once when no demo account is stored.
 */
class ApiRepository2(
    val apiService: ApiService,
    private val legacyPrefs: LegacyPreferences,
    val context: Context
) {
    val demoCredentials: DemoCredentials?
        get() {
            val serverUrl = legacyPrefs.get("demo_server_url")
            val username = legacyPrefs.get("demo_username")
            val password = legacyPrefs.get("demo_password")
            if (serverUrl.isNullOrBlank() || username.isNullOrBlank() || password == null) return null
            return DemoCredentials(serverUrl, username, password)
        }

    fun demoCredentials(): DemoCredentials? = demoCredentials

    /** Live channels. */
    suspend fun fetchPopularMovies(): Result<List<Channel>> = call("Erro ao carregar canais") { c ->
        apiService.getDemoChannels(c.serverUrl, c.username, c.password).let { ApiResponse(it.success, it.data, null) }
    }

    /** Film categories. */
    suspend fun fetchGenres(): Result<List<Category>> = call("Erro ao carregar categorias") { c ->
        apiService.getDemoCategories(c.serverUrl, c.username, c.password, "vod")
    }

    /** Series categories. */
    suspend fun loadSeriesCategories(): Result<List<Category>> = call("Erro ao carregar categorias") { c ->
        apiService.getDemoCategories(c.serverUrl, c.username, c.password, "series")
    }

    suspend fun fetchMovies(): Result<List<Movie>> = call("Erro ao carregar filmes") { c ->
        apiService.getDemoMovies(c.serverUrl, c.username, c.password)
    }

    /** Series list. */
    suspend fun fetch(): Result<List<Series>> = call("Erro ao carregar séries") { c ->
        apiService.getDemoSeries(c.serverUrl, c.username, c.password)
    }

    /** A series' details. */
    suspend fun fetchSimilarMovies(seriesId: Int): Result<SeriesInfo> = DemoSeriesInfoLoader(this, seriesId).load()

    /** A live channel's stream. */
    suspend fun fetchMovieCredits(channelId: Int): Result<StreamUrl> = call("Erro ao carregar URL") { c ->
        apiService.getDemoLiveStreamUrl(c.serverUrl, c.username, c.password, channelId)
    }

    /** An episode's stream. */
    suspend fun fetchRecommendations(episodeId: Int): Result<StreamUrl> = fetchStreamUrl(episodeId)

    /** A film's stream. */
    suspend fun getVodStreamUrl(streamId: Int): Result<StreamUrl> = DemoVodStreamUrlFetcher(this, streamId).fetch()

    private suspend fun <T> call(fallback: String, request: suspend (DemoCredentials) -> ApiResponse<T>): Result<T> {
        val creds = demoCredentials ?: return Result.failure(Exception("Credenciais demo não encontradas"))
        return try {
            val response = request(creds)
            if (response.success && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.error ?: fallback))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

fun demoCredentials(repository: ApiRepository2): DemoCredentials? = repository.demoCredentials

/** The same repository under the names the demo loaders give it. */
typealias ContentRepository = ApiRepository2
typealias ChannelSource = ApiRepository2
