package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Resposta da geracao de codigo no TV
 */
data class TvGenerateCodeResponse(
    val code: String,
    @JsonKey("expires_at")
    val expiresAt: String,
    @JsonKey("expires_in_seconds")
    val expiresInSeconds: Int,                 // Tempo restante
    @JsonKey("current_tvs")
    val currentTvs: Int,                       // TVs atualmente pareados
    @JsonKey("max_tvs")
    val maxTvs: Int                            // Limite de TVs
)
