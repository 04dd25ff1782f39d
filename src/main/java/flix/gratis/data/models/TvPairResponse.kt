package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Resposta do pareamento TV
 */
data class TvPairResponse(
    val token: String,
    @SerializedName("expires_at")
    val expiresAt: String,
    val user: TvUserInfo?,                     // Informacoes do usuario
    @SerializedName("is_demo")
    val isDemo: Boolean? = false,
    val iptv: DemoIptvInfo? = null             // Informacoes IPTV DEMO
)
