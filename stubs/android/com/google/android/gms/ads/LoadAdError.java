// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No interstitial ad loads (every such load reports a failure); rewarded loads: see RewardedAd.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noAd() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: the ads SDK is not available in this build");
    }

    /** Reports the failure to a load callback on the main thread, as the real SDK does. */
    public static <T> void fail(AdLoadCallback<T> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noAd()));
    }
}
