/*
 * Follows one match for alerts. It needs a stored auth token and a saved FCM token, sends them
 * with the match details and alert flags to the sports API, and records the match id locally only
 * on success. Outcomes come back as Results: HTTP 401 and 403 get user-facing messages, and
 * cancellation is rethrown.
 */
package unnamed

import flix.gratis.data.models.FollowMatchRequest
import flix.gratis.data.models.SportMatch
import kotlin.coroutines.cancellation.CancellationException

class FollowMatchAction(
    private val repository: FollowedMatchesRepository,
    private val match: SportMatch,
    private val alertGoals: Boolean,
    private val alertCards: Boolean,
    private val alertKickoff: Boolean
) {
    suspend operator fun invoke(): Result<Unit> {
        val context = repository.context
        return try {
            val authToken = repository.store.getAuthToken()
                ?: return Result.failure(Exception("Faça login para receber alertas"))

            val deviceId = DeviceIdProvider.getDeviceId(context)
            // The FCM token is read from shared preferences; if none was saved, the follow fails
            // before any request is built.
            val fcmToken = context.getSharedPreferences("telamax_prefs", 0).getString("fcm_token", null)
                ?: return Result.failure(Exception("Token de notificação indisponível"))

            val request = FollowMatchRequest(
                fixtureId = match.fixtureId,
                matchId = match.id,
                homeTeam = match.homeTeam,
                awayTeam = match.awayTeam,
                leagueName = match.league,
                matchDate = match.startTime,
                deviceId = deviceId,
                fcmToken = fcmToken,
                alertGoal = alertGoals,
                alertEnd = alertCards,
                alertStart = alertKickoff
            )

            val response = repository.sportsApi.followMatch(authHeader = "Bearer $authToken", request = request)
            if (response.success) {
                // The id is stored only after a confirmed success, so local state never marks a
                // match the server rejected.
                repository.storeFollowedId(match.id)
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.error ?: "Erro ao seguir partida"))
            }
        } catch (e: HttpStatusException) {
            val msg = when (e.code) {
                401 -> "Faça login para receber alertas"
                403 -> "🔒 Alertas são exclusivos para assinantes VIP"
                else -> "Erro ao seguir partida (${e.code})"
            }
            Result.failure(Exception(msg))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
