package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Popup Notice Data Model
 */
data class PopupNotice(
    val active: Boolean,
    val title: String,
    val message: String,
    val link: String,
    @SerializedName("btn_text") val btnText: String,
    val target: String
)
