/*
 * Extension that fetches the live category list through the API service with stored demo
 * credentials, turning every outcome, including missing credentials and thrown exceptions, into a
 * Result instead of throwing.
 */
package unnamed

/**
 * Carrega categorias disponíveis
 */
suspend fun ApiRepository2.loadCategories(): Result<List<flix.gratis.data.models.Category>> {
    val creds = demoCredentials
        ?: return Result.failure(Exception("Credenciais demo n\u00e3o encontradas"))
    
    return try {
        val response = apiService.getDemoCategories(
            creds.serverUrl,
            creds.username,
            creds.password,
            "live"
        )
        
        // Success needs both the success flag and non-null data; otherwise the server's error
        // text, or a default message when that is null, becomes the failure.
        if (response.success && response.data != null) {
            Result.success(response.data)
        } else {
            Result.failure(Exception(response.error ?: "Erro ao carregar categorias"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
