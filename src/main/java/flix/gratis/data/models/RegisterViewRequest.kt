package flix.gratis.data.models

import unnamed.s64

/**
 * The ids are nullable and optional, and platform is "mobile" unless the caller passes another
 * value.
 */
data class RegisterViewRequest(
    @s64("content_id")
    val contentId: Int,
    @s64("content_type")
    val contentType: String,
    @s64("content_name")
    val contentName: String,
    @s64("content_poster")
    val contentPoster: String,
    @s64("user_id")
    val userId: Int? = null,
    @s64("device_id")
    val deviceId: String? = null,
    @s64("platform")
    val platform: String = "mobile"
)
