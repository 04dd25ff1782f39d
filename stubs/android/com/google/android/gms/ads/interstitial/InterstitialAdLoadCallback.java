// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No ad ever loads: every load reports a failure, so the app's own fallback paths run.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
