/*
 * Holds the sports screen's state in one MutableStateFlow that SportsScreen collects. load runs on
 * creation and on refresh: it requests the day's matches while the session config and the
 * followed-match ids are fetched in parallel, and it merges all three into one state. Following
 * goes through requestFollow, which opens the dialog and stores the pending match, and then
 * through followMatch or dismissFollowDialog, which both close the dialog. Follow and unfollow
 * change followedIds locally on success, so the rows switch over without a reload.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.models.SportMatch
import flix.gratis.data.models.SportsUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sports: the day's matches (live, upcoming, finished), the matches followed for alerts, and a
 * match's events, lineups and statistics.
 */
class SportsViewModel(
    val followedMatchesRepository: FollowedMatchesRepository,
    val authRepository: AuthRepository,
    val apiRepository: ApiRepository
) : ViewModel() {
    /**
     * Every change goes through update, which replaces the whole state with a copy, so concurrent
     * coroutines do not lose each other's fields.
     */
    val uiState = MutableStateFlow(SportsUiState())
    /**
     * Both getters return the same followedMatchesRepository instance.
     */
    val repository: FollowedMatchesRepository
        get() = followedMatchesRepository
    val sportsRepository: FollowedMatchesRepository
        get() = followedMatchesRepository

    /**
     * The first load starts at construction, so the screen's first collection already sees
     * isLoading set to true.
     */
    init {
        load()
    }

    /**
     * The default is read when the call is made, so refresh reloads whatever date is currently
     * selected. A null date is passed on to getMatches unchanged.
     */
    fun load(date: String? = uiState.value.selectedDate) {
        viewModelScope.launch {
            // VIP status is read again on every load, and any earlier error is cleared before the
            // request.
            uiState.update { it.copy(isLoading = true, error = null, selectedDate = date, isVip = authRepository.hasVipToken()) }
            // The two async calls run alongside the matches request and are awaited only after it,
            // in the final update.
            val config = async { apiRepository.fetchSessionInfo() }
            val follows = async { followedMatchesRepository.clearFollowedMatches() }
            // A failed or throwing matches request sets only the error. The final update below
            // still runs and clears isLoading.
            try {
                val response = followedMatchesRepository.sportsApi.getMatches(date = date)
                val data = response.data
                // A response marked successful but with null data is treated as a failure and gets
                // the fallback message.
                if (response.success && data != null) {
                    uiState.update { it.copy(liveMatches = data.live, upcomingMatches = data.upcoming, finishedMatches = data.finished) }
                } else {
                    uiState.update { it.copy(error = response.error ?: "Erro ao carregar partidas") }
                }
            } catch (e: Exception) {
                uiState.update { it.copy(error = ErrorMessages.toUserErrorMessage("Erro ao carregar partidas", e)) }
            }
            // If the config call fails, both ad configs become null.
            val appConfig = config.await().getOrNull()
            uiState.update {
                it.copy(
                    isLoading = false,
                    followedIds = follows.await().getOrDefault(it.followedIds),
                    admobConfig = appConfig?.admob,
                    applovinConfig = appConfig?.applovin
                )
            }
        }
    }

    fun refresh() = load()

    /** Asks for the alerts to follow a match with (the follow dialog). */
    fun requestFollow(match: SportMatch) = uiState.update { it.copy(showFollowDialog = true, pendingFollowMatch = match) }

    fun dismissFollowDialog() = uiState.update { it.copy(showFollowDialog = false, pendingFollowMatch = null) }

    fun followMatch(match: SportMatch, alertGoals: Boolean, alertCards: Boolean, alertKickoff: Boolean) {
        viewModelScope.launch {
            // Success adds the match id and sets the success message. Both outcomes close the
            // dialog and drop the pending match.
            followedMatchesRepository.followMatch(match, alertGoals, alertCards, alertKickoff)
                .onSuccess { uiState.update { it.copy(followedIds = it.followedIds + match.id, successMessage = "Alertas ativados!", error = null, showFollowDialog = false, pendingFollowMatch = null) } }
                .onFailure { e -> uiState.update { it.copy(error = e.message, successMessage = null, showFollowDialog = false, pendingFollowMatch = null) } }
        }
    }

    fun unfollowMatch(match: SportMatch) {
        viewModelScope.launch {
            // Success removes the id; this path does not touch the follow dialog.
            sportsRepository.unfollowMatch(match.id)
                .onSuccess { uiState.update { it.copy(followedIds = it.followedIds - match.id, successMessage = "Alertas cancelados.", error = null) } }
                .onFailure { e -> uiState.update { it.copy(error = e.message, successMessage = null) } }
        }
    }

    /**
     * Clears both lines; no call in this code invokes it.
     */
    fun clearMessages() = uiState.update { it.copy(error = null, successMessage = null) }
}
