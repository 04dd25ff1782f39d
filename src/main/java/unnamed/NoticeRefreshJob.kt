/*
 * Refreshes app config and decides which notices to show. It first reads subscription and billing
 * state, then fetches the config. On success it writes the ad configs, paid and VIP flags, the
 * store link and the chosen notices into uiState in one update.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class NoticeRefreshJob(
    private val viewModel: ContentViewModel
) {
    suspend operator fun invoke(context: CoroutineScope) {
        // The subscription check runs on the IO dispatcher, while the billing check that follows
        // runs on the caller's context.
        val isAdmin = withContext(Dispatchers.IO) { viewModel.authRepository.isSubscriptionActive() }
        val isAnnual = viewModel.billing.isSubscribed()

        val result = viewModel.configRepository.fetchAppConfig()
        // On a failed fetch onSuccess does nothing, so uiState keeps its previous values.
        result.onSuccess { appConfig ->
            val activeGlobal = appConfig.appNotice?.takeIf { notice ->
                notice.critical.active && (notice.critical.target == "all" || (notice.critical.target == "free_only" && !isAdmin))
            }?.critical

            // The player notice is kept only when it is active and isAdmin is false.
            val activeVip = appConfig.appNotice?.playerNotice?.takeIf { notice ->
                notice.active && !isAdmin
            }

            viewModel.uiState.update { currentState ->
                currentState.copy(
                    admobConfig = appConfig.admob,
                    applovinConfig = appConfig.applovin,
                    serverFeatures = null,
                    isPaidUser = isAdmin || isAnnual,
                    isVipUser = isAnnual,
                    playStoreUrl = appConfig.app.playStoreUrl,
                    criticalNotice = activeGlobal,
                    showCriticalNotice = activeGlobal != null,
                    playerNotice = activeVip,
                    showPlayerNotice = activeVip != null
                )
            }
            appConfig.applovin
        }
    }
}
