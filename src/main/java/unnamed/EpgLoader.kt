/*
 * Loads either a channel's programme guide or a series' details from the view model's repository
 * and writes the outcome into the view model's UI state. The constructor fixes which of three
 * branches runs, and one call to run performs a single load. Every state change goes through
 * update, which reapplies the copy to the latest state, so fields set elsewhere are kept. Failures
 * are handled differently in each branch: the plain guide load empties the guide, the Result-based
 * load only logs, and the series load just ends the loading flag.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.update

/** [task] 0 loads the EPG list, 1 loads it as a [Result], any other value loads the series info. */
class EpgLoader(
    private val viewModel: ContentViewModel,
    private val channelId: Int,
    private val task: Int
) {

    /**
     * Must be called from a coroutine because every repository call suspends.
     */
    suspend fun run() {
        val state = viewModel.uiState

        when (task) {
            0 -> {
                try {
                    val epgResult = viewModel.repository.loadEpg(channelId)
                    // The current programme is computed from the same list that is stored, so
                    // epgList, currentProgram and hasEpg always describe one load.
                    val current = ContentViewModel.currentProgramOf(epgResult)

                    state.update {
                        it.copy(
                            epgList = epgResult,
                            currentProgram = current,
                            hasEpg = epgResult.isNotEmpty()
                        )
                    }
                } catch (e: Exception) {
                    // A thrown load replaces any earlier guide with an empty one, so the UI never
                    // keeps showing another channel's programmes.
                    state.update {
                        it.copy(
                            epgList = emptyList<Any>(),
                            currentProgram = null,
                            hasEpg = false
                        )
                    }
                }
            }

            1 -> {
                try {
                    val result = viewModel.repository.epgResult(channelId)
                    // A failed Result changes nothing here; only exceptions thrown by the call
                    // reach the log below.
                    result.onSuccess { epgList ->
                        val current = ContentViewModel.currentProgramOf(epgList)
                        state.update {
                            it.copy(
                                epgList = epgList,
                                currentProgram = current,
                                hasEpg = epgList.isNotEmpty()
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("PlayerViewModel", "Erro ao carregar programação completa: ${e.message}")
                }
            }

            else -> {
                try {
                    val result = viewModel.repository.seriesInfo(channelId)
                    // Success and failure both set isLoadingEpisodes to false, so a loading
                    // indicator driven by it stops either way.
                    result.onSuccess { seriesInfo ->
                        state.update {
                            it.copy(
                                seriesInfo = seriesInfo,
                                episodes = seriesInfo.episodes,
                                isLoadingEpisodes = false
                            )
                        }
                        val episodesCount = seriesInfo.episodes.values.flatten().size
                    }.onFailure {
                        state.update { it.copy(isLoadingEpisodes = false) }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by the call also clear the loading flag.
                    state.update { it.copy(isLoadingEpisodes = false) }
                }
            }
        }
    }
}
