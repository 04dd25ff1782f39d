package flix.gratis.data.models

import unnamed.SerializedName

/**
 * Feature flags do aplicativo (features.sports_enabled).
 */
data class AppFeatures(
    @SerializedName("sports_enabled") val sportsEnabled: Boolean = false
)
