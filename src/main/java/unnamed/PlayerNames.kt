package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/** The player screen's Compose state holders under the names its files give them. */
typealias MutableStateState<T> = MutableState<T>

/** A state the ad loaders share (the loaded ad, loading and reward flags). */
typealias StateHolder<T> = MutableState<T>

/** A Long state (the sleep timer's end time, the player's duration). */
typealias SleepTimer = MutableLongState

fun SleepTimer.setLongValue(value: Long) { longValue = value }

/** One audio or subtitle track: its label, place in its list, language and where ExoPlayer keeps it. */
data class GroupedTrack(
    val label: String,
    val index: Int,
    val language: String,
    val groupIndex: Int,
    val trackIndex: Int,
    val isSelected: Boolean
)

/**
 * After a decoder or audio-track failure: the error text is cleared and the same media prepared
 * again (the listener has already marked the format unsupported, so a second failure shows its text).
 */
class ExoPlayerRecovery(
    private val context: android.content.Context,
    private val player: MutableState<Any?>,
    private val errorMessage: MutableState<String?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val exoPlayer = player.value as? ExoPlayer ?: return
        errorMessage.value = null
        exoPlayer.prepare()
        exoPlayer.play()
    }
}

/** The rewarded ad's reward: the holder records that it was earned. */
class RewardListener(private val kind: Int, private val rewardHolder: StateHolder<Any?>) : com.google.android.gms.ads.OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: com.google.android.gms.ads.rewarded.RewardItem) { rewardHolder.value = true }
}

/** The shown rewarded ad closing: earned, it is validated; otherwise the no-ad path runs. */
class RewardedAdContentCallback(
    private val host: kotlinx.coroutines.CoroutineScope,
    private val rewardHolder: StateHolder<Any?>,
    private val listener: ContentViewModel,
    private val placement: String,
    private val index: Int,
    private val customData: String,
    private val adUnitId: String,
    private val resultHolder: StateHolder<Any?>
) : com.google.android.gms.ads.FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (rewardHolder.value == true) listener.onAdRewarded() else listener.onAdLoadFailed()
    }

    override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
        resetFlag(resultHolder)
        listener.onAdLoadFailed()
    }
}
