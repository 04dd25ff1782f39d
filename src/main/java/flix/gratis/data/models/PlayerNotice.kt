package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Player Notice
 */
data class PlayerNotice(
    val active: Boolean = false,
    val title: String = "",
    val message: String = "",
    @SerializedName("btn_text") val btnText: String = "Baixar Novo App",
    val link: String = ""
)
