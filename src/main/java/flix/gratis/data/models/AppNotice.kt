/*
 * Groups the critical, popup and optional player notices read from JSON.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class AppNotice(
    val critical: CriticalNotice,
    val popup: PopupNotice,
    @SerializedName("player_notice") val playerNotice: PlayerNotice? = null
)
