package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import flix.gratis.data.api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Presence: observes the process lifecycle (TelaMaxApp registers it) and, when the app goes to
 * the background, tells the server this device is offline (ep_1 offline). A failed call is
 * ignored.
 */
class ApiServiceHolder(val apiService: ApiService) : DefaultLifecycleObserver {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStop(owner: LifecycleOwner) {
        scope.launch {
            try {
                apiService.markOffline()
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
