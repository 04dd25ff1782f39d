/*
 * Loads demo movie details for a VOD id through apiService using the stored demo credentials,
 * returning a Result: missing credentials, an unsuccessful or empty response, or a thrown
 * exception each become a failure.
 */
package unnamed

import flix.gratis.data.models.MovieInfo

suspend fun ApiRepository2.fetchDemoMovieInfo(vodId: Int): Result<MovieInfo> {
    val credentials = demoCredentials() ?: return Result.failure(Exception("Credenciais demo não encontradas"))
    
    return try {
        val response = apiService.getDemoMovieInfo(
            credentials.serverUrl,
            credentials.username,
            credentials.password,
            vodId
        )
        
        if (response.success && response.data != null) {
            Result.success(response.data)
        } else {
            Result.failure(Exception(response.error ?: "Erro ao carregar informações"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
