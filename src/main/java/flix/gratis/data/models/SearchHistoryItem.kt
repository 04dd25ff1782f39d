package flix.gratis.data.models

import unnamed.s64

/**
 * Neither field has a default, and createdAt stays an unparsed string.
 */
data class SearchHistoryItem(
    val query: String,
    @s64("created_at") val createdAt: String
)
