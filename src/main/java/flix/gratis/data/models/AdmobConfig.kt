package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

// AdMob models
data class AdmobConfig(
    val enabled: Boolean,
    @SerializedName("test_mode") val testMode: Boolean,
    @SerializedName("app_id") val appId: String,
    @SerializedName("rewarded_ad_unit_id") val rewardedAdUnitId: String,
    @SerializedName("banner_ad_unit_id") val bannerAdUnitId: String?,
    @SerializedName("interstitial_ad_unit_id") val interstitialAdUnitId: String?,
    @SerializedName("interstitial_click_count") val interstitialClickCount: Int = 4,
    @SerializedName("shorts_interstitial_count") val shortsInterstitialCount: Int = 5,
    @SerializedName("rewarded_enabled") val rewardedEnabled: Boolean = true,
    @SerializedName("interstitial_enabled") val interstitialEnabled: Boolean = true
)
