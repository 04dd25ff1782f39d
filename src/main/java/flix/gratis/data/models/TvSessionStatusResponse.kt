package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Status da sessao
 */
data class TvSessionStatusResponse(
    val status: String,
    val token: String? = null,
    @SerializedName("expires_at")
    val expiresAt: String? = null,             // Expiracao do token
    val user: TvUserInfo? = null               // Dados do usuario
)
