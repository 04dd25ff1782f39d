package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Resposta da geracao de codigo no TV
 */
data class TvGenerateCodeResponse(
    val code: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Int,                 // Tempo restante
    @SerializedName("current_tvs")
    val currentTvs: Int,                       // TVs atualmente pareados
    @SerializedName("max_tvs")
    val maxTvs: Int                            // Limite de TVs
)
