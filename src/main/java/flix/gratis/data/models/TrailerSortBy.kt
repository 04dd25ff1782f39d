package flix.gratis.data.models

/**
 * Orden de trailers
 */
enum class TrailerSortBy {
    RECENT,
    POPULAR,
    MOST_LIKED,
    ALPHABETICAL
}
