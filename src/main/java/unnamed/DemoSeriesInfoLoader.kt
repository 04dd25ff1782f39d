/*
 * Fetches one series' details from the demo server. It reads the demo credentials from the
 * repository and passes them, with the fixed seriesId, to the API service. The outcome is returned
 * as a Result rather than thrown.
 */
package unnamed

import flix.gratis.data.models.SeriesInfo

/**
 * Helper para carregar informações de séries do servidor demo
 */
class DemoSeriesInfoLoader(
    private val repository: ContentRepository,
    private val seriesId: Int
) {
    /**
     * Carrega as informações da série com as credenciais demo
     */
    suspend fun load(): 
        
        Result<
            SeriesInfo> {
        // If there are no demo credentials, the call fails at once without any network request.
        val credentials = repository.demoCredentials()
            ?: return Result.failure(Exception("Credenciais demo não encontradas"))
        
        return try {
            val response = repository.apiService.getDemoSeriesInfo(
                serverUrl = credentials.serverUrl,
                username = credentials.username,
                password = credentials.password,
                seriesId = seriesId
            )
            
            // The call succeeds only when the success flag is set and data is non-null. Otherwise
            // the failure carries the server's error text, or a default message.
            if (response.success && response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao carregar informações"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
