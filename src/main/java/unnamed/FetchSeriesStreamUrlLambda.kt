package unnamed

class FetchSeriesStreamUrlLambda(
    val `$seriesId`: Int,
    val `$streamId`: String,
    val `this$0`: ApiRepository
) {
    suspend operator fun invoke(): Result<String> {
        // In demo mode the result comes from the local store instead of the API
        return if (`this$0`.sessionStore.isDemoMode()) {
            `this$0`.deviceStore.fetchRecommendations(`$seriesId`)
        } else {
            try {
                val authToken = `this$0`.sessionStore.getAuthToken()
                val response = `this$0`.apiService.getSeriesStreamUrl(`$seriesId`, streamId = `$streamId`, token = authToken)
                // A success flag with null data still counts as a failure, and a missing error
                // text falls back to the generic message.
                if (response.success && response.data != null) {
                    Result.success(response.data)
                } else {
                    Result.failure<String>(Exception(response.error ?: "Erro ao carregar URL"))
                }
            } catch (e: HttpStatusException) {
                Result.failure<String>(Exception(ApiRepository.parseErrorMessage(`this$0`, e)))
            } catch (e2: Exception) {
                Result.failure<String>(e2)
            }
        }
    }
}
