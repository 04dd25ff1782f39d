package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Resposta da criacao de sessao no TV
 */
data class TvSessionResponse(
    val uuid: String,
    val code: String,
    @JsonKey("expires_at")
    val expiresAt: String,
    @JsonKey("expires_in_seconds")
    val expiresInSeconds: Int,                 // Tempo restante
    @JsonKey("pairing_url")
    val pairingUrl: String
)
