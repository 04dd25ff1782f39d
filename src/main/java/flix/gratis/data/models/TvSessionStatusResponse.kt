package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Status da sessao
 */
data class TvSessionStatusResponse(
    val status: String,
    val token: String? = null,
    @JsonKey("expires_at")
    val expiresAt: String? = null,             // Expiracao do token
    val user: TvUserInfo? = null               // Dados do usuario
)
