/*
 * Unfollows one match by sending an unfollow request with the auth token and device id, then
 * removing the match id from the followed set in shared preferences. The local removal runs
 * whether or not an Exception is thrown, and both paths return success.
 */
package unnamed

import flix.gratis.data.models.UnfollowMatchRequest

class UnfollowMatchAction(private val repository: FollowedMatchesRepository, private val matchId: String) {
    suspend fun run(): Result<Unit> {
        return try {
            val authToken = repository.authRepository.getAuthToken()
            val userId = DeviceIdProvider.getDeviceId(repository.context)
            val apiService = repository.apiService
            // A null token still produces a header: "Bearer " followed by nothing.
            val bearer = "Bearer ${authToken ?: ""}"
            apiService.unfollowMatch(
                authHeader = bearer,
                request = UnfollowMatchRequest(
                    matchId = matchId,
                    deviceId = userId,
                )
            )
            // Copies the stored ids into a new set, drops matchId and writes the set back; apply
            // saves asynchronously. An id that is not present leaves the set unchanged.
            repository.prefs.edit().putStringSet(repository.prefsKey, repository.getFollowedMatchIds().toMutableSet().also { it.remove(matchId) }).apply()
            Result.success(Unit)
        }
        catch (exception: Exception) {
            // The match is removed locally even when the server call fails.
            repository.prefs.edit().putStringSet(repository.prefsKey, repository.getFollowedMatchIds().toMutableSet().also { it.remove(matchId) }).apply()
            // Callers get success even when the server call failed.
            Result.success(Unit)
        }
    }
}
