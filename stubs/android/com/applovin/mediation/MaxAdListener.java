// Stand-in for AppLovin MAX (a library no registry here serves): only the members the app calls. The
// SDK initialises but no ad ever loads: every load reports a failure, so the app's fallbacks run.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
