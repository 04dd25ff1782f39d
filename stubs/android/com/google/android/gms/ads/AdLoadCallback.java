// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No ad ever loads: every load reports a failure, so the app's own fallback paths run.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
