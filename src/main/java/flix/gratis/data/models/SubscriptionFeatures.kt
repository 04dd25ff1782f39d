/*
 * Holds Gson-decoded plan features, all nullable, so each flag or device count may be absent.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class SubscriptionFeatures(@SerializedName("no_ads") val noAds: Boolean?, val downloads: Boolean?, @SerializedName("hd_quality") val hdQuality: Boolean?, @SerializedName("tv_devices") val tvDevices: Int?, @SerializedName("max_devices") val maxDevices: Int?)
