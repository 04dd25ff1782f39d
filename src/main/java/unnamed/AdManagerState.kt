package unnamed

import flix.gratis.data.models.ApplovinConfig

/**
 * The AppLovin side of the player's ads: whether the SDK has started, its config and the loaded
 * rewarded and interstitial ads.
 */
class AdManagerState(@JvmField val adTokenRepository: AdTokenRepository) {
    @JvmField var sdkInitialized: Boolean = false
    @JvmField var config: ApplovinConfig? = null
    // MaxRewardedAd / MaxInterstitialAd once the AppLovin stand-in is on the class path.
    @JvmField var rewardedAd: Any? = null
    @JvmField var interstitialAd: Any? = null
}
