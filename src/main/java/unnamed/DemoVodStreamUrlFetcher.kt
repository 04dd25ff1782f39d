/*
 * Fetches a demo VOD stream URL by calling getDemoVodStreamUrl with the demo credentials and
 * streamId, and returns a Result instead of throwing.
 */
package unnamed

import flix.gratis.data.api.ApiService
import flix.gratis.data.models.ApiResponse
import flix.gratis.data.models.StreamUrl

class DemoVodStreamUrlFetcher(
    private val repository: ChannelSource,
    private val streamId: Int,
) {
    suspend fun fetch(): Result<StreamUrl> {
        // Without demo credentials the API is never called.
        val demoCredentials = demoCredentials(repository)
            ?: return Result.failure(Exception("Credenciais demo não encontradas"))

        return try {
            val response: ApiResponse<StreamUrl> = (repository.apiService as ApiService).getDemoVodStreamUrl(
                serverUrl = demoCredentials.serverUrl,
                username = demoCredentials.username,
                password = demoCredentials.password,
                streamId = streamId,
            )
            // Success needs both the flag and non-null data; otherwise the API error text, or a
            // default message, becomes the failure.
            if (response.success && response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao carregar URL"))
            }
        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
