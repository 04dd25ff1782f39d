/*
 * Wraps the TV guide API calls and turns each response into a Result. Reminder calls read the auth
 * token first, fail locally when it is null or empty, and otherwise send it as a Bearer header;
 * fetchGuide sends no token. A call succeeds only when the HTTP response succeeded and the body's
 * success flag is true; otherwise the body's error text, or a fixed Portuguese fallback, becomes
 * the failure message. Exceptions raised inside, from the token provider or the network, come back
 * as failures instead of being thrown.
 */
package unnamed

import flix.gratis.data.api.EpgReminder
import flix.gratis.data.api.ReminderRequest
import flix.gratis.data.api.TvGuideApi
import flix.gratis.data.api.TvGuideResponse

/**
 * Repositório para o guia de TV e os lembretes no backend.
 */
class ReminderRepository(
    private val api: TvGuideApi,
    private val tokenProvider: AuthRepository
) {
    suspend fun fetchReminders(): Result<List<EpgReminder>> = try {
        // orEmpty maps a null token to an empty string, so one check covers both cases.
        val token = tokenProvider.getAuthToken().orEmpty()
        if (token.isEmpty()) Result.failure(Exception("Não autenticado"))
        else {
            val resp = api.getReminders("Bearer $token")
            // A successful body with null data gives an empty list, not a failure.
            if (resp.isSuccessful && resp.body()?.success == true) Result.success(resp.body()?.data ?: emptyList())
            else Result.failure(Exception(resp.body()?.error ?: "Erro ao buscar lembretes"))
        }
    } catch (e: Exception) { Result.failure(e) }

    suspend fun addReminder(channelId: Int, title: String, subtitle: String, startTime: String, timestamp: Long): Result<String> = try {
        val token = tokenProvider.getAuthToken().orEmpty()
        if (token.isEmpty()) Result.failure(Exception("Não autenticado"))
        else {
            val resp = api.setReminder(
                "Bearer $token",
                request = ReminderRequest(channelId, title, subtitle, startTime, timestamp, "add")
            )
            if (resp.isSuccessful && resp.body()?.success == true) Result.success(resp.body()?.message ?: "Lembrete criado!")
            else Result.failure(Exception(resp.body()?.error ?: "Erro ao criar lembrete"))
        }
    } catch (e: Exception) { Result.failure(e) }

    suspend fun removeReminder(channelId: Int, title: String): Result<String> = try {
        val token = tokenProvider.getAuthToken().orEmpty()
        if (token.isEmpty()) Result.failure(Exception("Não autenticado"))
        else {
            val resp = api.setReminder(
                "Bearer $token",
                request = ReminderRequest(channelId, "", title, "", 0L, "remove")
            )
            if (resp.isSuccessful && resp.body()?.success == true) Result.success(resp.body()?.message ?: "Lembrete removido!")
            else Result.failure(Exception(resp.body()?.error ?: "Erro ao remover lembrete"))
        }
    } catch (e: Exception) { Result.failure(e) }

    suspend fun fetchGuide(channelId: Int?): Result<TvGuideResponse> = try {
        // channelId is sent as categoryId, null included.
        val resp = api.getGuide(categoryId = channelId)
        // Success returns the whole response body, not just its data.
        if (resp.isSuccessful && resp.body()?.success == true) Result.success(resp.body()!!) else Result.failure(Exception(resp.body()?.error ?: "Erro ao buscar guia de TV"))
    } catch (e: Exception) { Result.failure(e) }
}
