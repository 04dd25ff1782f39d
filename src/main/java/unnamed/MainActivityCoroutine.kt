package unnamed

import flix.gratis.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun requestPermissionAtStart(activity: MainActivity) {
    MultiRoleHelper.ROLE_10.requestPermission(activity)
}


// Refreshes the subscription status every 30 minutes, starting after 2 seconds
internal suspend fun refreshLoop(activity: MainActivity) {
    delay(2000)
    // Runs until the calling coroutine is cancelled.
    while (true) {
        withContext(Dispatchers.IO) {
            // Failures are swallowed so one failed refresh does not end the loop.
            runCatching { activity.authRepository.refreshSubscriptionStatus() }
        }
        // 30 × 60 × 1000 = 1,800,000 ms.
        delay(30 * 60 * 1000L)
    }
}


internal suspend fun loadSubscriptionStatus(activity: MainActivity) = activity.authRepository.isSubscriptionActive()
