/*
 * Sets the player's volume from a stored state and launches a job that keeps it updated, then runs
 * a playback job on the recomposer's frame source and cleans up when that call ends.
 */
package unnamed

import android.view.View
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

suspend fun PlayerSetupCoroutine(scope: CoroutineScope2, playerRef: Ref.ObjectRef<PlayerController?>, viewModel: Recomposer, lifecycleOwner: LifecycleOwner, observer: LifecycleObserver, view: View) {
        var volumeJob: CoroutineJob? = null
        try {
            // With no player, no volume job is launched and volumeJob stays null.
            playerRef.element?.let { player ->
                val volumeState = ThemeProvider.valueState(view.context.applicationContext)
                val volume = (volumeState.value as Number).toFloat()
                player.player.setVolume(volume)
                volumeJob = CoroutineLauncher.launch(scope, null, null, PlayerUpdateBlock(volumeState, player, null, 0), 3)
            }

            val setup = PlaybackSetup(viewModel, null)
            val parentJob = ContextHelper.current(coroutineContext)
            CoroutineLauncher.withContext(PlaybackLaunchJob(viewModel, setup, parentJob, null, 6), viewModel.frameSource)
        } finally {
            // Runs whether the playback call returns or throws.
            volumeJob?.cancel(null)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }

}
