package unnamed

import flix.gratis.data.models.StreamUrl

// Loads the stream URL of a VOD item, from the demo source in demo mode or from the API otherwise
class VodUrlFetchCoroutine(private val mediaId: Int, private val repository: ApiRepository, private val mediaTitle: String?) { suspend fun run(): Result<StreamUrl> {
    val isDemo = repository.sessionStore.isDemoMode()
    if (isDemo) return repository.deviceStore.getVodStreamUrl(mediaId)
    return try {
        val token = repository.sessionStore.getAuthToken()
        val response = repository.apiService.getVodStreamUrl(mediaId, adStreamToken = mediaTitle, authToken = token)
        if (response.success && response.data != null) kotlin.Result.success(response.data) else kotlin.Result.failure(Exception(response.error ?: "Erro ao carregar URL"))
    } catch (e: ApiHttpException) {
        kotlin.Result.failure(Exception(repository.parseErrorMessage(e)))
    } catch (e: Exception) {
        kotlin.Result.failure(e)
    }
} }
