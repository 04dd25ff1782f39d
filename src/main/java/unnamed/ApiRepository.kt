package unnamed

import flix.gratis.data.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ApiRepository(
    val apiService: ApiService,
    val sessionStore: AuthRepository,
    val deviceStore: ApiRepository2
) {
    /**
     * Every request here runs on Dispatchers.IO, and withContext restores the caller's context
     * when the block returns. The qualified this@ApiRepository is needed because a bare this
     * inside the block is the CoroutineScope.
     */
    suspend fun postRating(id: Int, score: String): Result<Unit> =
        withContext(Dispatchers.IO) { RatingPoster(id, this@ApiRepository, score) }

    suspend fun postReport(
        contentId: Int,
        channelName: String,
        issueType: String,
        description: String,
        contentTitle: String?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        ReportPoster(this@ApiRepository, contentId, channelName, issueType, description, contentTitle)
    }

    suspend fun postWatchProgress(
        contentId: Int,
        contentType: String
    ): Result<Unit> = withContext(Dispatchers.IO) {
        ResolveStreamUrlLambda(contentId, this@ApiRepository, contentType)
    }

    suspend fun postFavorite(tmdbId: Int, contentType: String): Result<Unit> =
        withContext(Dispatchers.IO) { VodUrlFetchCoroutine(tmdbId, this@ApiRepository, contentType) }

    suspend fun searchTitles(query: String): Result<Pair<List<MediaItem>, Int>> = withContext(Dispatchers.IO) {
        SearchTitlesLoader(this@ApiRepository, query)
    }


    suspend fun fetchSessionInfo(): Result<SessionInfo> = withContext(Dispatchers.IO) { ConfigLoader(this@ApiRepository) }
    suspend fun fetchDeviceStatus(deviceId: Int): Result<DeviceStatus> = withContext(Dispatchers.IO) { DeviceStatusLoader(this@ApiRepository, deviceId) }

    suspend fun fetchAccountDetails(): Result<AccountDetails> = withContext(Dispatchers.IO) { AccountDetailsLoader(this@ApiRepository) }

    suspend fun fetchUserProfile(): Result<Pair<BlockedUserProfile, SessionInfo>> = withContext(Dispatchers.IO) { UserProfileLoader(this@ApiRepository) }

    suspend fun fetchSubscription(): Result<SubscriptionInfo> = withContext(Dispatchers.IO) { SubscriptionLoader(this@ApiRepository) }

    suspend fun fetchPlaylists(): Result<List<PlaylistInfo>> = withContext(Dispatchers.IO) { FetchLiveChannels(this@ApiRepository) }

    suspend fun fetchEpisodeDetails(episodeId: Int, seriesName: String): Result<MediaDetail> = withContext(Dispatchers.IO) { LiveStreamUrlFetcher(episodeId, this@ApiRepository, seriesName) }

    suspend fun fetchSeasonList(seriesId: Int): Result<List<Season>> = withContext(Dispatchers.IO) { SeasonListLoader(this@ApiRepository, seriesId) }

    suspend fun fetchGenres(): Result<List<Genre>> = withContext(Dispatchers.IO) { GenresLoader(this@ApiRepository) }

    suspend fun fetchHomeFeed(): Result<HomeRow> = withContext(Dispatchers.IO) { HomeFeedLoader(this@ApiRepository) }

    suspend fun fetchWatchHistory(): Result<List<MediaItem>> = withContext(Dispatchers.IO) { LoadSeriesLambda(this@ApiRepository) }

    suspend fun fetchFavorites(): Result<FavoritesData> = withContext(Dispatchers.IO) { FetchSeriesCategoriesContinuation(this@ApiRepository) }

    suspend fun fetchMovieDetails(id: Int): Result<MediaDetail> = withContext(Dispatchers.IO) { SeriesInfoLoader(this@ApiRepository, id) }

    suspend fun fetchNotifications(): Result<NotificationList> = withContext(Dispatchers.IO) { NotificationsLoader(this@ApiRepository) }

    suspend fun logout(): Result<Unit> = withContext(Dispatchers.IO) { LogoutLoader(this@ApiRepository) }

    suspend fun refreshToken(): Result<TokenResponse> = withContext(Dispatchers.IO) { Top10SeriesLoader(this@ApiRepository) }

    suspend fun fetchSearchSuggestions(): Result<List<MediaItem>> = withContext(Dispatchers.IO) { FetchVodCategories(this@ApiRepository) }

    suspend fun fetchCastCredits(castName: String): Result<List<MediaItem>> = withContext(Dispatchers.IO) { SearchMoviesSuspend(this@ApiRepository, castName) }

    // Builds a readable message from an HTTP error body, listing the active devices when the server sends them.
    fun parseErrorMessage(httpException: ApiHttpException): String {
        // Any exception while reading or parsing the body, such as a non-JSON body or a non-object
        // entry in active_devices, falls through to the catch below.
        return try {
            val errorBody = httpException.response?.body?.string()
            // A null or blank body is never parsed and yields only the status text, e.g. "Erro
            // HTTP 500".
            if (errorBody != null && errorBody.isNotBlank()) {
                val json = JSONObject(errorBody)
                val message = json.optString("error", "")
                val details = json.optJSONObject("details")
                // An empty suggestion counts the same as a missing one, so suggestion ends up ""
                // in both cases.
                val suggestion = details?.optString("suggestion", "")?.takeIf(String::isNotEmpty).orEmpty()
                // If no message, no devices and no suggestion get appended, ifBlank replaces the
                // empty text with the status-code fallback.
                StringBuilder().apply {
                    if (message.isNotBlank()) append(message)
                    val devices = details?.optJSONArray("active_devices")
                    // An empty array adds nothing, not even the blank-line separator after the
                    // message.
                    if (devices != null && devices.length() > 0) {
                        append("\n\n")
                        repeat(devices.length()) { index ->
                            val device = devices.getJSONObject(index)
                            // A device without a name still gets a line, using the default label.
                            val deviceName = device.optString("device_name", "Dispositivo")
                            val contentName = device.optString("content_name", "")
                            val contentType = device.optString("content_type_label", "")
                            append("\uD83D\uDCF1 $deviceName")
                            if (contentType.isNotBlank() || contentName.isNotBlank()) {
                                append(" — $contentType")
                            }
                            // Each device ends with a newline, so the suggestion below starts
                            // after a blank line.
                            append("\n")
                        }
                    }
                    if (suggestion.isNotBlank()) append("\n$suggestion")
                }.toString().ifBlank { "Erro HTTP ${httpException.code}" }
            } else {
                "Erro HTTP ${httpException.code}"
            }
        } catch (e: Exception) {
            // A null exception message falls back to the status code.
            httpException.message ?: "Erro HTTP ${httpException.code}"
        }
    }
}
