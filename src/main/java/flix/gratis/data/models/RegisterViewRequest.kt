/*
 * Describes a viewed content item by id, type, name and poster for a view-recording request. User
 * and device ids are optional, and platform is "mobile" unless the caller passes another value.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class RegisterViewRequest(
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_name")
    val contentName: String,
    @SerializedName("content_poster")
    val contentPoster: String,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("platform")
    val platform: String = "mobile"
)
