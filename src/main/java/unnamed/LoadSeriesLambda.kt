/*
 * Loads the series list as a Result, from the device store in demo mode and otherwise from the
 * API, turning unsuccessful responses and thrown exceptions into failures.
 */
package unnamed

import flix.gratis.data.models.Series

class LoadSeriesLambda(val repository: ApiRepository) {
    suspend fun loadSeries(): Result<List<Series>> {
        // Demo mode returns the device store's result unchanged
        if (repository.sessionStore.isDemoMode()) return repository.deviceStore.fetch()
        return try {
            val response = repository.apiService.getSeries()
            // Success needs both the flag and non-null data; a missing error text gets a fixed
            // message.
            if (response.success && response.data != null) Result.success(response.data)
            else Result.failure(Exception(response.error ?: "Erro ao carregar séries"))
        } catch (e: Exception) { Result.failure(e) }
    }
}
