package flix.gratis.data.models

import unnamed.s64

/**
 * Every feature flag and limit is nullable, so callers must handle null.
 */
data class SubscriptionFeatures(@s64("no_ads") val noAds: Boolean?, val downloads: Boolean?, @s64("hd_quality") val hdQuality: Boolean?, @s64("tv_devices") val tvDevices: Int?, @s64("max_devices") val maxDevices: Int?)
