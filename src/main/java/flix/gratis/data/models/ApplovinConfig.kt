/*
 * Ad settings mapped from snake_case JSON keys; the banner and interstitial unit ids may be null.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class ApplovinConfig(
    val enabled: Boolean,
    @SerializedName("sdk_key") val sdkKey: String,
    @SerializedName("rewarded_ad_unit_id") val rewardedAdUnitId: String,
    @SerializedName("banner_ad_unit_id") val bannerAdUnitId: String?,
    @SerializedName("interstitial_ad_unit_id") val interstitialAdUnitId: String?,
    @SerializedName("rewarded_enabled") val rewardedEnabled: Boolean = true,
    @SerializedName("interstitial_enabled") val interstitialEnabled: Boolean = true,
    @SerializedName("test_mode") val testMode: Boolean = false
)
