package flix.gratis.data.models

/**
 * Request para autorizar TV a partir do app mobile
 */
data class TvMobileAuthorizeRequest(
    val uuid: String
)
