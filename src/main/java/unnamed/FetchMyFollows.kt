/*
 * Returns the followed match IDs, preferring the server's list when a token exists and falling
 * back to locally stored IDs otherwise; every path returns Result.success.
 */
package unnamed

class FetchMyFollows(
    private val repository: FollowedMatchesRepository
) {
    suspend operator fun invoke(): Result<Set<String>> {
        return try {
            val token = repository.store.getAuthToken()
            if (token == null) {
                return Result.success(repository.getFollowedMatchIds())
            }

            val lang = DeviceIdProvider.getDeviceId(repository.context)

            // The first API parameter keeps its default value
            val response = repository.sportsApi.getMyFollows(authHeader = "Bearer $token", deviceId = lang)

            if (response.success) {
                // A successful response with null data stores and returns an empty set, replacing
                // any IDs saved under prefsKey.
                val matchIds = response.data?.toSet() ?: emptySet()
                repository.prefs.edit().putStringSet(repository.prefsKey, matchIds).apply()
                Result.success(matchIds)
            } else {
                Result.success(repository.getFollowedMatchIds())
            }
        } catch (e: Exception) {
            // Any exception reuses the local IDs instead of failing.
            Result.success(repository.getFollowedMatchIds())
        }
    }
}
