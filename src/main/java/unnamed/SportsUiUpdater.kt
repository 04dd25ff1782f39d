/*
 * Runs one of two view-model refreshes, chosen by switch. A value of 0 fetches session info and
 * copies its AdMob and AppLovin configs into the UI state. Any other value calls
 * clearFollowedMatches and stores the returned set as followedIds. A failed Result leaves the UI
 * state unchanged.
 */
package unnamed

import flix.gratis.data.models.AppConfig
import kotlinx.coroutines.flow.update

class SportsUiUpdater(private val switch: Int, private val viewModel: SportsViewModel) {
    suspend fun run() {
        when (switch) {
            0 -> {
                val s = viewModel.apiRepository.fetchSessionInfo()
                if (s.isSuccess) {
                    val config: AppConfig = s.getOrNull()!!
                    viewModel.uiState.update { it.copy(admobConfig = config.admob, applovinConfig = config.applovin) }
                }
            }
            else -> {
                val s = viewModel.followedMatchesRepository.clearFollowedMatches()
                if (s.isSuccess) {
                    val sanitized: Set<String> = s.getOrNull()!!
                    viewModel.uiState.update { it.copy(followedIds = sanitized) }
                }
            }
        }
    }
}
