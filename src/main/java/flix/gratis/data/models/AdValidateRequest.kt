/*
 * Gson-serialized body reporting, for one ad token and device, whether the ad completed and its
 * watch duration.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AdValidateRequest(
    val token: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("ad_completed") val adCompleted: Boolean,
    @SerializedName("watch_duration") val watchDuration: Int
)
