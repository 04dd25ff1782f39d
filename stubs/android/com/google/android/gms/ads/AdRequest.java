// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No interstitial ad loads (every such load reports a failure); rewarded loads: see RewardedAd.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
