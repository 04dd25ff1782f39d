package unnamed

import android.content.Context
import flix.gratis.data.api.ApiService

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
