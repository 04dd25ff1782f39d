// Stand-in for Google Mobile Ads (a library no registry here serves): only the members the app calls.
// No ad ever loads: every load reports a failure, so the app's own fallback paths run.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
