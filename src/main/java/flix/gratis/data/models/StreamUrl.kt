/*
 * Describes one playable stream source: its address, format, player type, VIP and DRM settings,
 * and optional feature flags.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * The DRM fields, features and signature stay null unless the reply supplies them.
 */
data class StreamUrl(
    val id: Int,
    val type: String,
    val url: String,
    val extension: String,
    @SerializedName("player_type") val playerType: String,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("drm_type") val drmType: String? = null,
    @SerializedName("drm_license_url") val drmLicenseUrl: String? = null,
    val features: StreamFeatures? = null,
    @SerializedName("features_signature") val featuresSignature: String? = null
)
