/*
 * Runs one of two endless 30-second polling loops chosen by tag, and invokeSuspend must be called
 * from a coroutine. Tag 0 reads playerState as an ExoPlayer and saves its position through the
 * view model. Any other tag reads playerState as a PlayerUiState and keeps the view model's
 * current program updated.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import flix.gratis.data.models.EpgItem

class PlayerPositionPoller(private val viewModel: ContentViewModel, private val playerState: ObservableState, private val tag: Int) {

    suspend fun invokeSuspend() {
        when (tag) {
            0 -> {
                // Saves the playback position every 30 seconds
                val interval = 30000L
                while (true) {
                    Delays.delay(interval)
                    val player = playerState.value as ExoPlayer
                    // A paused player, or one whose duration or position is not yet positive,
                    // stores nothing.
                    if (player.isPlaying && player.duration > 0L && player.currentPosition > 0L) {
                        viewModel.savePosition(player.currentPosition, player.duration)
                    }
                }
            }
            else -> {
                // hasEpg is checked only once on entry, so a false value means no loop ever
                // starts.
                val hasEpg = (playerState.value as PlayerUiState).hasEpg
                if (!hasEpg) {
                    return
                }
                // Refreshes the current program every 30 seconds
                val interval = 30000L
                while (true) {
                    Delays.delay(interval)
                    val flow = viewModel.uiState
                    val epgList = (flow.value as PlayerUiState).epgList
                    if (!epgList.isEmpty()) {
                        val currentProgram: EpgItem? = ContentViewModel.findCurrentProgram(epgList)
                        // Retries compareAndSet until the copy is written over an unchanged state,
                        // so concurrent edits to other fields are kept.
                        while (true) {
                            val current = flow.value
                            val playerUiState = (current as PlayerUiState).copy(currentProgram = currentProgram)
                            if (flow.compareAndSet(current, playerUiState)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }
}
