package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Feature flags do aplicativo (features.sports_enabled).
 */
data class AppFeatures(
    @SerializedName("sports_enabled") val sportsEnabled: Boolean = false
)
