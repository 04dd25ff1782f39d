package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/** Payload of ep_15 categories: the ticket categories and an optional notice shown above them. */
data class SupportCategoriesData(
    val categories: List<SupportCategory>,
    @SerializedName("warning_message")
    val warningMessage: String?
)

data class SupportCategory(
    val id: String,
    val name: String
)
