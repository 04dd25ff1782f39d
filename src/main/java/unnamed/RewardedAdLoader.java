package unnamed;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Handles the result of loading a rewarded ad. On failure it clears the loading state, resets the
 * result holder and tells the listener. On success it stores the ad, clears the loading state,
 * attaches a full-screen content callback that carries the load context, tells the listener the ad
 * is ready and shows it at once in the given activity. Rewards are reported into rewardHolder
 * through a RewardListener.
 */
public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final MutableState adHolder;
    public final MutableState loadingState;
    public final MutableState rewardHolder;
    public final MutableState resultHolder;
    public final String adUnitId;
    public final String customData;
    public final kotlinx.coroutines.CoroutineScope host;
    public final int index;
    public final String placement;
    public final ContentViewModel listener;
    public final Activity activity;

    public RewardedAdLoader(int index, kotlinx.coroutines.CoroutineScope host, MutableState adHolder, MutableState loadingState,
                            MutableState rewardHolder, MutableState resultHolder, ContentViewModel listener,
                            Activity activity, String placement, String customData, String adUnitId) {
        super();
        this.listener = listener;
        this.activity = activity;
        this.adHolder = adHolder;
        this.loadingState = loadingState;
        this.host = host;
        this.rewardHolder = rewardHolder;
        this.placement = placement;
        this.index = index;
        this.customData = customData;
        this.adUnitId = adUnitId;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // getClass on a null argument throws NullPointerException, so this works as a null check.
        error.getClass();
        // Loading is marked finished before the listener is told, so observers of loadingState see
        // the change first.
        this.loadingState.setValue(Boolean.FALSE);
        PlayerComponentsKt.resetFlag(this.resultHolder);
        this.listener.onAdLoadFailed();
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        ad.getClass();
        this.adHolder.setValue(ad);
        this.loadingState.setValue(Boolean.FALSE);
        String adUnitId = this.adUnitId;
        MutableState resultHolder = this.resultHolder;
        kotlinx.coroutines.CoroutineScope host = this.host;
        MutableState rewardHolder = this.rewardHolder;
        ContentViewModel listener = this.listener;
        String placement = this.placement;
        int index = this.index;
        String customData = this.customData;
        // The content callback is attached before show so that events raised while the ad is
        // showing reach it.
        ad.setFullScreenContentCallback(new RewardedAdContentCallback(host, rewardHolder, listener, placement, index, customData, adUnitId, resultHolder));
        listener.onAdReady();
        RewardListener callback = new RewardListener(2, this.rewardHolder);
        // The ad is shown as soon as it loads, with no separate show step.
        ad.show(this.activity, callback);
    }
}
