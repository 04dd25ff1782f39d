/*
 * Decides how to deliver a rewarded ad from the current state: it does nothing until the config is
 * loaded, grants the reward directly for paid users, loads an AdMob rewarded ad when AppLovin is
 * off but AdMob rewarded is configured, and otherwise shows an AppLovin ad. The outcome of each ad
 * is handed to a callback object (RewardedAdLoadCallback or RewardedAdShowCallback) that receives
 * the shared StateHolders. The AppLovin path needs an ad token in state before it can show, and it
 * initializes the SDK on first use.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope

// Shows a rewarded ad through AppLovin or AdMob, or grants the reward directly when no ad can be shown
class ApplovinRewardedLoader(private val adManager: AdManager, private val placement: String, private val rewardAmount: Int, private val userId: String, private val adUnitKey: String, private val activity: Activity, private val context: Context, private val state: StateHolder<RewardedAdState>, private val isLoading: StateHolder<Boolean>, private val isRewarded: StateHolder<Boolean>, private val scope: CoroutineScope, private val rewardGiven: StateHolder<Boolean>, private val rewardError: StateHolder<String?>) { suspend fun run() {
    val applovinAds = adManager.applovinAds
    // Returns here without touching isLoading or isRewarded.
    if (!state.value.configLoaded) return
    if (state.value.isPaidUser) {
        stopLoading(isLoading)
        isRewarded.value = false
        adManager.fallbackToSimpleRewarded(rewardAmount, placement, userId, adUnitKey)
        return
    }
    val applovinConfig = state.value.applovinConfig
    if (applovinConfig == null || !applovinConfig.enabled) {
        val admobConfig = state.value.admobConfig
        // The AdMob branch needs both the enabled flag and a non-empty unit id; if either is
        // missing, control falls through to the direct reward below.
        if ((admobConfig != null && admobConfig.rewardedEnabled) && !state.value.admobConfig?.rewardedAdUnitId.isNullOrEmpty()) {
            // The token result is not checked on this path, unlike the AppLovin path.
            adManager.fetchAdToken(rewardAmount, placement)
            // In test mode, a fixed literal unit id replaces the configured one.
            val adUnitId = if (state.value.admobConfig?.testMode == true) "ca-app-pub-3940256099942544/5224354917" else state.value.admobConfig?.rewardedAdUnitId ?: ""
            val adRequest = AdRequest.Builder().build()
            // Ending the loading state and granting the reward are left to this load callback.
            RewardedAd.load(context, adUnitId, adRequest, RewardedAdLoadCallback(rewardAmount, scope, rewardError, isRewarded, rewardGiven, isLoading, adManager, activity, placement, userId, adUnitKey))
            return
        }
        stopLoading(isLoading)
        isRewarded.value = false
        adManager.fallbackToSimpleRewarded(rewardAmount, placement, userId, adUnitKey)
        return
    }
    adManager.cancel()
    // The non-null assertion holds because the branch at the null check above returned.
    val config = state.value.applovinConfig!!
    val fetched = adManager.fetchAdToken(rewardAmount, placement)
    // The path falls back if the fetch reports failure or leaves no token in state.
    if (!fetched || state.value.adToken == null) {
        stopLoading(isLoading)
        adManager.fallbackToSimpleRewarded(rewardAmount, placement, userId, adUnitKey)
        return
    }
    if (applovinAds.sdkInitialized) {
        applovinAds.applovinConfig = config
    } else {
        applovinAds.applovinConfig = config
        if (config.enabled) {
            val configuration = AppLovinSdkInitializationConfiguration.builder(config.sdkKey, activity).setMediationProvider("max").build()
            val sdk = AppLovinSdk.getInstance(activity)
            sdk.settings.setVerboseLogging(config.testMode)
            // The SDK is initialized only when it reports that it is not initialized; in both
            // cases the config is stored first.
            sdk.initialize(configuration, ApplovinInitListener(applovinAds, activity, 0))
        }
    }
    val adToken = state.value.adToken!!
    applovinAds.show(activity, adToken, RewardedAdShowCallback(scope, adManager, rewardGiven, placement, rewardAmount, userId, adUnitKey, isLoading))
    // isRewarded is cleared once show is started; the show callback receives isLoading and
    // rewardGiven.
    isRewarded.value = false
} }
