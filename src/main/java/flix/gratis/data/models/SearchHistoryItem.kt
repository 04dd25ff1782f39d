/*
 * Holds one past search query with its creation timestamp, both as plain strings.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

data class SearchHistoryItem(
    val query: String,
    @SerializedName("created_at") val createdAt: String
)
