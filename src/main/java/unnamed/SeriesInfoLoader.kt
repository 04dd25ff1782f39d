/*
 * Fetches a series' details as a Result: in demo mode the device store supplies it, otherwise the
 * API service is called. Errors are returned as a failed Result, never thrown.
 */
package unnamed

import flix.gratis.data.models.SeriesInfo

class SeriesInfoLoader(
    private val repository: ApiRepository,
    private val seriesId: Int
) {

    suspend fun load(): Result<SeriesInfo> {
        return if (repository.sessionStore.isDemoMode()) {
            repository.deviceStore.fetchSimilarMovies(seriesId)
        } else {
            try {
                val response = repository.apiService.getSeriesInfo(seriesId)
                // A response marked successful but carrying no data also becomes a failure, with a
                // fixed message when no error text is given.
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
}
