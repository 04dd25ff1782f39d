/*
 * Lists the trailer kinds, with lowercase JSON names mapped through Gson annotations.
 */
package flix.gratis.data.models

import com.google.gson.annotations.SerializedName

/**
 * Tipo de trailer
 */
enum class TrailerType {
    @SerializedName("movie") MOVIE,
    @SerializedName("series") SERIES,
    @SerializedName("reels") REELS
}
