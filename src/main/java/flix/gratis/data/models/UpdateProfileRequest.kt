package flix.gratis.data.models

/**
 * Request para actualizar perfil
 */
data class UpdateProfileRequest(
    val username: String
)
