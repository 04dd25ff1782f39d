/*
 * Loads live channels: in demo mode it returns the device store's result unchanged, and otherwise
 * it calls the API with the session's auth token.
 */
package unnamed

import flix.gratis.data.models.Channel

class FetchLiveChannels(private val repository: ApiRepository) {
    suspend operator fun invoke(): Result<List<Channel>> {
        val sessionStore = repository.sessionStore
        if (sessionStore.isDemoMode()) {
            return repository.deviceStore.fetchPopularMovies()
        }
        // An unsuccessful response and any thrown exception both become Result.failure.
        return try {
            val s = sessionStore.getAuthToken()
            val response = repository.apiService.getLiveChannels(s)
            if (response.success) Result.success(response.data)
            else Result.failure(Exception("Erro ao carregar canais"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
