package flix.gratis.data.models

import unnamed.s64

// AdMob models
data class AdmobConfig(
    val enabled: Boolean,
    @s64("test_mode") val testMode: Boolean,
    @s64("app_id") val appId: String,
    @s64("rewarded_ad_unit_id") val rewardedAdUnitId: String,
    @s64("banner_ad_unit_id") val bannerAdUnitId: String?,
    @s64("interstitial_ad_unit_id") val interstitialAdUnitId: String?,
    @s64("interstitial_click_count") val interstitialClickCount: Int = 4,
    @s64("shorts_interstitial_count") val shortsInterstitialCount: Int = 5,
    @s64("rewarded_enabled") val rewardedEnabled: Boolean = true,
    @s64("interstitial_enabled") val interstitialEnabled: Boolean = true
)
