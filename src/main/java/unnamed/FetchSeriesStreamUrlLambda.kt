/*
 * Fetches a series' stream URL as a Result. A demo session reads it from the device store;
 * otherwise it calls the API with the session auth token and the optional stream token.
 */
package unnamed

import flix.gratis.data.models.StreamUrl

class FetchSeriesStreamUrlLambda(
    val `$seriesId`: Int,
    val `$streamId`: String?,
    val `this$0`: ApiRepository
) {
    suspend operator fun invoke(): Result<StreamUrl> {
        // In demo mode the result comes from the local store instead of the API
        return if (`this$0`.sessionStore.isDemoMode()) {
            `this$0`.deviceStore.fetchRecommendations(`$seriesId`)
        } else {
            try {
                val authToken = `this$0`.sessionStore.getAuthToken()
                val response = `this$0`.apiService.getSeriesStreamUrl(`$seriesId`, adStreamToken = `$streamId`, authToken = authToken)
                // Both the success flag and non-null data are required; otherwise the server's
                // error text, or a default message, becomes the failure.
                if (response.success && response.data != null) {
                    Result.success(response.data)
                } else {
                    Result.failure<StreamUrl>(Exception(response.error ?: "Erro ao carregar URL"))
                }
            } catch (e: HttpStatusException) {
                // HTTP status errors become readable messages via parseErrorMessage, while other
                // exceptions are returned unchanged.
                Result.failure<StreamUrl>(Exception(`this$0`.parseErrorMessage(e)))
            } catch (e2: Exception) {
                Result.failure<StreamUrl>(e2)
            }
        }
    }
}
