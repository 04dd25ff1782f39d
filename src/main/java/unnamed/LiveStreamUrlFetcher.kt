/*
 * Fetches the live stream URL for one channel and returns the outcome as a Result, turning API
 * failures and caught exceptions into failure values.
 */
package unnamed

import flix.gratis.data.models.StreamUrl

class LiveStreamUrlFetcher(private val channelId: Int, private val repository: ApiRepository, private val url: String?) {
    suspend fun fetch(): Result<StreamUrl> {
        // In demo mode it returns the device store's result for the channel and skips the token
        // lookup and the API call.
        if (repository.sessionStore.isDemoMode()) {
            return repository.deviceStore.fetchMovieCredits(channelId)
        }
        return try {
            val authToken = repository.sessionStore.getAuthToken()
            val liveStreamUrl = repository.apiService.getLiveStreamUrl(channelId, adStreamToken = url, authToken = authToken)
            // An unsuccessful response fails, and so does a successful one with null data; both
            // carry the server's error text or the fixed fallback message.
            if (liveStreamUrl.success) {
                val data = liveStreamUrl.data
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure<StreamUrl>(Exception(liveStreamUrl.error ?: "Erro ao carregar URL"))
                }
            } else {
                Result.failure(Exception(liveStreamUrl.error ?: "Erro ao carregar URL"))
            }
        } catch (e: ApiHttpException) {
            Result.failure(Exception(repository.parseErrorMessage(e)))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
