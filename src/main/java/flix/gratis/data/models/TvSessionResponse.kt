package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Resposta da criacao de sessao no TV
 */
data class TvSessionResponse(
    val uuid: String,
    val code: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("expires_in_seconds")
    val expiresInSeconds: Int,                 // Tempo restante
    @SerializedName("pairing_url")
    val pairingUrl: String
)
