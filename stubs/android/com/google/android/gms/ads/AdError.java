// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No interstitial ad loads (every such load reports a failure); rewarded loads: see RewardedAd.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
