package unnamed

import android.content.Context
import android.os.Build
import flix.gratis.Hilt_TelaMaxApp
import flix.gratis.data.api.ApiService
import flix.gratis.data.models.RegisterFcmTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A new push token: kept in telamax_prefs/fcm_token, where login, register and match follows read
 * it, and registered with the server for this device (ep_19 register). A failed registration is
 * ignored; the next token tries again.
 */
object PushTokenHandler {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun handleNewToken(context: Context, token: String) {
        context.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE)
            .edit().putString("fcm_token", token).apply()
        val apiService = Hilt_TelaMaxApp.component(context).apiService.get() as ApiService
        val request = RegisterFcmTokenRequest(
            DeviceIdProvider.getDeviceId(context), token, Build.DEVICE,
            "${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.RELEASE, "1.0.2"
        )
        scope.launch {
            try {
                apiService.registerFcmToken(request)
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
