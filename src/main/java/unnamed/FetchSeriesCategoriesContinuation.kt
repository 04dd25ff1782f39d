/*
 * Loads series categories: in demo mode from the device store, and otherwise from the API, where
 * an unsuccessful or data-less response and any thrown exception become a failed Result.
 */
package unnamed

import flix.gratis.data.models.Category

class FetchSeriesCategoriesContinuation(val repository: ApiRepository) : suspend (TaskScope) -> Result<List<Category>> {
    override suspend fun invoke(scope: TaskScope): Result<List<Category>> {
        if (repository.sessionStore.isDemoMode()) {
            return repository.deviceStore.loadSeriesCategories()
        }
        return try {
            val response = repository.apiService.getSeriesCategories()
            if (response.success && response.data != null) {
                Result.success(response.data)
            } else {
                // Uses the server's error text when it is present, and otherwise a fixed
                // Portuguese message.
                Result.failure(Exception(response.error ?: "Erro ao carregar categorias"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
