/*
 * Looks up demo credentials, requests a series stream URL with them, and wraps every outcome,
 * including thrown exceptions, in a Result.
 */
package unnamed

/**
 * Busca URL de stream de uma série demo da API
 */
suspend fun ApiRepository2.fetchStreamUrl(seriesIndex: Int): Result<flix.gratis.data.models.StreamUrl> {
    val creds = demoCredentials(this)
        ?: return Result.failure(Exception("Credenciais demo não encontradas"))

    return try {
        val response = apiService.getDemoSeriesStreamUrl(
            creds.serverUrl,
            creds.username,
            creds.password,
            seriesIndex
        )
        // A success flag with null data still counts as a failure.
        if (response.success && response.data != null) {
            Result.success(response.data)
        } else {
            Result.failure(Exception(response.error ?: "Erro ao carregar URL"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
