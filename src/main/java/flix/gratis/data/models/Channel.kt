/*
 * Channel entry decoded from JSON, with snake_case keys mapped to camelCase properties through
 * SerializedName.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class Channel(
    val id: Int,
    val name: String,
    val icon: String,
    @SerializedName("epg_channel_id") val epgChannelId: String?,
    @SerializedName("category_id") val categoryId: Int,
    val added: String?,
    @SerializedName("is_adult") val isAdult: Boolean = false,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("tv_archive") val tvArchive: Boolean = false,
    @SerializedName("tv_archive_duration") val tvArchiveDuration: Int = 0
)
