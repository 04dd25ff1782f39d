// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// A rewarded load always succeeds with a plain ad that has nothing to show; show() runs on the
// callbacks the app set what a watched ad runs (shown, the reward, dismissed), so the app's own
// ad gate goes on. Interstitial loads still fail (see LoadAdError).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlainAd()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    /** The plain ad: watched to its end as soon as it is shown. */
    private static final class PlainAd extends RewardedAd {
        private FullScreenContentCallback callback = new FullScreenContentCallback() { };

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            FullScreenContentCallback events = callback;
            new Handler(Looper.getMainLooper()).post(() -> {
                events.onAdShowedFullScreenContent();
                listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "reward";
                    }
                });
                events.onAdDismissedFullScreenContent();
            });
        }
    }
}
