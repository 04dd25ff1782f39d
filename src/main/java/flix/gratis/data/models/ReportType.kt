package flix.gratis.data.models

import unnamed.s64

/**
 * Unlike the other id fields in these models, this id is a String.
 */
data class ReportType(
    @s64("id") val id: String,
    @s64("name") val name: String,
    @s64("icon") val icon: String,
    @s64("description") val description: String
)
