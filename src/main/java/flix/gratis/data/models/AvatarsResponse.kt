/*
 * List of preset avatars returned alongside a success flag.
 */
package flix.gratis.data.models

data class AvatarsResponse(
    val success: Boolean,
    val avatars: List<AvatarPreset>
)
