// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No interstitial ad loads (every such load reports a failure); rewarded loads: see RewardedAd.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
