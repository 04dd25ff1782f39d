/*
 * Fetches the app configuration as a Result. Success needs a successful response with non-null
 * data; anything else becomes a failure carrying the server error, a default message or the thrown
 * exception.
 */
package unnamed

import flix.gratis.data.models.AppConfig

class ConfigLoader(private val repository: ApiRepository) {

    suspend fun loadConfig(): Result<AppConfig> {
        return try {
            val response = repository.apiService.getConfig()
            if (response.success && response.data != null) {
                Result.success(response.data)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao carregar configurações"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
