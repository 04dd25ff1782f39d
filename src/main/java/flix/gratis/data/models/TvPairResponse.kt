package flix.gratis.data.models

import unnamed.JsonKey

/**
 * Resposta do pareamento TV
 */
data class TvPairResponse(
    val token: String,
    @JsonKey("expires_at")
    val expiresAt: String,
    val user: TvUserInfo?,                     // Informacoes do usuario
    @JsonKey("is_demo")
    val isDemo: Boolean? = false,
    val iptv: DemoIptvInfo? = null             // Informacoes IPTV DEMO
)
