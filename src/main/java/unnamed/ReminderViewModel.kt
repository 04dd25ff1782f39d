/*
 * Keeps the TV guide screen's state in one MutableStateFlow, which every method changes by copying
 * it inside update. Building the view model starts two coroutines: one loads the guide for no
 * category, the other loads the reminder list. toggleReminder first checks VIP status and the
 * programme id without starting a coroutine. It then marks the programme pending, removes or adds
 * its reminder, records a message or an error, and reloads the list. clearMessages resets both
 * messages once the screen has shown them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flix.gratis.data.api.ChannelGuide
import flix.gratis.data.api.EpgReminder
import flix.gratis.data.api.TvGuideCategory
import flix.gratis.data.api.TvProgram
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The TV guide screen: guide by category and the account's programme reminders. */
data class ReminderUiState(
    val isLoading: Boolean = false,
    val categories: List<TvGuideCategory> = emptyList(),
    val guide: List<ChannelGuide> = emptyList(),
    val selectedCategoryId: Int? = null,
    val reminders: List<EpgReminder> = emptyList(),
    val currentTime: Long = 0L,
    val isVip: Boolean = false,
    val successMessage: String? = null,
    val error: String? = null,
    val pendingProgramId: String? = null
)

/** TV guide and reminders (ep_23); reminders are for VIP accounts. */
class ReminderViewModel(
    val repository: ReminderRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    val uiState = MutableStateFlow(ReminderUiState())

    init {
        loadGuide(null)
        loadReminders()
    }

    fun loadGuide(categoryId: Int?) {
        viewModelScope.launch {
            // isVip is read from authRepository only here, so toggleReminder's check reflects the
            // token as of the latest guide load; selectedCategoryId changes before the fetch
            // answers.
            uiState.update { it.copy(isLoading = true, error = null, selectedCategoryId = categoryId, isVip = authRepository.hasVipToken()) }
            repository.fetchGuide(categoryId).onSuccess { guide ->
                uiState.update {
                    // A response without categories keeps the old list, but a missing guide
                    // empties it; a missing current_time falls back to the clock in whole seconds,
                    // e.g. 5_500 ms gives 5.
                    it.copy(
                        isLoading = false,
                        categories = guide.categories ?: it.categories,
                        guide = guide.data ?: emptyList(),
                        currentTime = guide.current_time ?: System.currentTimeMillis() / 1000
                    )
                }
            }.onFailure { e ->
                uiState.update { it.copy(isLoading = false, error = ErrorMessages.toUserErrorMessage("Erro ao buscar guia de TV", e)) }
            }
        }
    }

    fun loadReminders() {
        viewModelScope.launch {
            // A failed fetch is ignored, leaving the previous reminders and no error.
            repository.fetchReminders().onSuccess { list -> uiState.update { it.copy(reminders = list) } }
        }
    }

    /**
     * Matches on both channel and programme id, so the same programme id on another channel counts
     * as a different reminder.
     */
    fun hasReminder(channelId: Int, programId: String): Boolean =
        uiState.value.reminders.any { it.getChannelIdInt() == channelId && it.getProgramIdStr() == programId }

    /** Adds a reminder for the programme, or removes the one it has. */
    fun toggleReminder(channelId: Int, channelName: String, program: TvProgram) {
        // Both guards set only error and return, so the repository is never called.
        if (!uiState.value.isVip) {
            uiState.update { it.copy(error = "Recurso exclusivo para usuários VIP") }
            return
        }
        val programId = program.programId
        if (programId.isEmpty()) {
            uiState.update { it.copy(error = "Programa sem identificador") }
            return
        }
        viewModelScope.launch {
            uiState.update { it.copy(pendingProgramId = programId) }
            // The add-or-remove choice uses whatever reminders are loaded at this moment; an add
            // also sends the title and start timestamp.
            val result = if (hasReminder(channelId, programId)) repository.removeReminder(channelId, programId)
            else repository.addReminder(channelId, channelName, programId, program.programTitle, program.startTimestamp)
            // pendingProgramId is cleared on success and on failure, so the pending mark always
            // ends.
            result.onSuccess { message -> uiState.update { it.copy(successMessage = message, pendingProgramId = null) } }
                .onFailure { e -> uiState.update { it.copy(error = ErrorMessages.toUserErrorMessage("Erro na solicitação. Tente novamente.", e), pendingProgramId = null) } }
            // Runs after either outcome, so hasReminder next sees the server's list.
            loadReminders()
        }
    }

    fun clearMessages() = uiState.update { it.copy(successMessage = null, error = null) }
}
