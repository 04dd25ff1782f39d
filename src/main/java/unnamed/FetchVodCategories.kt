/*
 * Loads VOD categories from the device store in demo mode, or otherwise from the API, which is
 * called without an auth token.
 */
package unnamed

import flix.gratis.data.models.Category

class FetchVodCategories(private val repository: ApiRepository) {
    suspend operator fun invoke(): Result<List<Category>> {
        if (repository.sessionStore.isDemoMode()) {
            return repository.deviceStore.fetchGenres()
        }
        return try {
            val response = repository.apiService.getVodCategories()
            // Success also needs non-null data, and the failure message prefers response.error
            // over the fixed fallback.
            if (response.success && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.error ?: "Erro ao carregar categorias"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
