package unnamed

class FetchLiveChannels(private val repository: ApiRepository) {
    suspend operator fun invoke(): Result<Any?> {
        val sessionStore = repository.sessionStore
        // Demo mode skips both the token and the network.
        if (sessionStore.isDemoMode()) {
            return repository.deviceStore.fetchPopularMovies()
        }
        return try {
            val s = sessionStore.getAuthToken()
            val response = repository.apiService.getLiveChannels(s)
            // Null data still counts as success here.
            if (response.success) Result.success(response.data) as Result<Any?>
            else Result.failure(Exception("Erro ao carregar canais"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
