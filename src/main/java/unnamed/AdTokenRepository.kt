package unnamed

import android.content.Context
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.AdValidateRequest
import flix.gratis.data.models.AdWatchStartRequest
import flix.gratis.data.repository.AdTokenResult
import flix.gratis.data.repository.AdValidationResult

/**
 * What the ad gate calls need besides the ad token itself: the service, this device's id (sent as
 * X-Device-Id and device_id), the account's Authorization value, when the ad started playing and
 * when the last ad token was asked for.
 */
class AdTokenRepository(
    @JvmField val apiService: ApiService,
    @JvmField val authRepository: AuthRepository,
    @JvmField val context: Context
) {
    /** When the ad started playing (set by the watch_start call). */
    @JvmField var watchStartedAt: Long = 0L

    /** When an ad token last came back; 0 after the ad state is cleared. */
    @JvmField var lastRequestTime: Long = 0L

    var lastTokenRequestAt: Long
        get() = lastRequestTime
        set(value) { lastRequestTime = value }

    fun getApiService(): ApiService = apiService

    fun getStartTime(): Long = watchStartedAt

    /** This device's id, as the ad validation sends it. */
    fun getCurrentToken(): String = DeviceIdProvider.getDeviceId(context)

    /** An ad token for the content (ep_5 request_token); any failure is an Error. */
    suspend fun requestAdToken(contentType: String, contentId: Int): AdTokenResult {
        return try {
            val response = apiService.requestAdToken(deviceIdOf(this), deviceFingerprintOf(this), contentType, contentId, null)
            val data = response.data
            if (response.success && data != null) {
                lastTokenRequestAt = System.currentTimeMillis()
                AdTokenResult.Success(data.token, data.minWatchSeconds, data.expiresAt)
            } else {
                AdTokenResult.Error(response.error ?: "Erro desconhecido")
            }
        } catch (e: Exception) {
            AdTokenResult.Error(e.message ?: "Erro de conexão")
        }
    }

    /** The ad started playing (ep_5 watch_start); a failed call does not stop the ad. */
    suspend fun notifyWatchStart(token: String): Boolean {
        watchStartedAt = System.currentTimeMillis()
        return try {
            apiService.notifyAdWatchStart(getCurrentToken(), AdWatchStartRequest(token, getCurrentToken())).success
        } catch (e: Exception) {
            true
        }
    }

    /**
     * The ad was watched (ep_5 validate): the ad token, whether it completed and for how many
     * whole seconds since it started; the reply's stream token unlocks the stream.
     */
    suspend fun validateAdWatch(rewarded: Boolean, token: String): AdValidationResult {
        return try {
            val duration = ((System.currentTimeMillis() - getStartTime()) / 1000).toInt()
            val response = apiService.validateAdWatch(getCurrentToken(), AdValidateRequest(token, getCurrentToken(), rewarded, duration))
            val data = response.data
            if (response.success && data != null) {
                AdValidationResult.Success(data.streamToken, data.streamTokenExpires, data.contentType, data.contentId)
            } else {
                AdValidationResult.Error(response.error ?: "Validação falhou")
            }
        } catch (e: ApiHttpException) {
            // A refusal (400: watched too briefly) carries the server's reason in its error body.
            val body = try { e.response()?.errorBody()?.string() } catch (_: Exception) { null }
            AdValidationResult.Error(body?.let { runCatching { org.json.JSONObject(it).optString("error") }.getOrNull() }?.ifEmpty { null } ?: e.message ?: "Validação falhou")
        } catch (e: Exception) {
            AdValidationResult.Error(e.message ?: "Erro de conexão")
        }
    }

    companion object {
        @JvmStatic
        fun deviceIdOf(repo: AdTokenRepository): String = DeviceIdProvider.getDeviceId(repo.context)

        @JvmStatic
        fun tokenOf(repo: AdTokenRepository): String = deviceIdOf(repo)

        /** The Authorization value of the ad token request: the account's bearer token, if any. */
        suspend fun deviceFingerprintOf(repo: AdTokenRepository): String? =
            repo.authRepository.getAuthToken()?.let { "Bearer $it" }
    }
}

/** The same repository under the name the watch_start call gives it. */
typealias AdTracker = AdTokenRepository
