/*
 * Waits until ten seconds before the sleep timer's end time, lowers the music stream volume in ten
 * steps, then pauses the player and restores the original volume. The end time is re-read from
 * sleepTimer during and after the fade, so a changed end time shortens or extends the wait. The
 * context must be an Activity, playerHolder.value an ExoPlayer and playbackControl a
 * CountdownTimer, or the casts throw.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager

import androidx.media3.exoplayer.ExoPlayer

class SleepFadeCoroutine(
    private val context: Context,
    private val listener: AnalyticsTracker,
    private val sleepTimer: SleepTimer,
    private val playerHolder: MutableBooleanState,
    private val playbackControl: CountdownHost
) {
    suspend fun run() {
        if (sleepTimer.endTime() <= 0L) return
        val remainingTime = sleepTimer.endTime() - System.currentTimeMillis()
        if (remainingTime <= 0L) return
        
        val fadeDuration = 10000L
        // Example: 25000 ms left gives a 15000 ms wait before fading; 6000 ms left gives 0, so
        // fading starts at once.
        val preFadeDelay = (remainingTime - fadeDuration).coerceAtLeast(0L)
        
        if (preFadeDelay > 0) Delay.delay(preFadeDelay)
        
        // Get the AudioManager
        val audioManager = (context as Activity).getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // With no AudioManager or a muted stream this is 0, so the fade is skipped.
        val originalVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        
        if (originalVolume > 0 && audioManager != null) {
            // Lower the volume step by step over the fade duration
            val steps = 10
            val stepDuration = fadeDuration / steps
            val volumeDecrement = originalVolume / steps.toFloat()
            
            for (step in 1..steps) {
                // Check if time has been changed
                val currentRemaining = sleepTimer.endTime() - System.currentTimeMillis()
                
                if (currentRemaining <= 0) {
                    // Time has run out, exit loop
                    break
                }
                
                // Example: volume 7 gives steps of 0.7, so step 3 sets 4 (4.9 truncated) and step
                // 10 reaches 0.
                val newVolume = (originalVolume - (volumeDecrement * step)).toInt().coerceAtLeast(0)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                
                // Use the smaller of stepDuration or remaining time
                val delayTime = stepDuration.coerceAtMost(currentRemaining)
                Delay.delay(delayTime)
            }
        }
        
        // Wait for any remaining time if time was extended
        val finalRemaining = sleepTimer.endTime() - System.currentTimeMillis()
        // Covers an end time moved later during the fade.
        if (finalRemaining > 0) {
            Delay.delay(finalRemaining)
        }
        
        (playerHolder.value as ExoPlayer).pause()
        // Restore volume after pausing
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
        
        (playbackControl as CountdownTimer).setTimerOption(0)
        sleepTimer.setEndTime(0L)
        
        Delay.delay(500L)
        listener.onTimerFinished()
    }
}
