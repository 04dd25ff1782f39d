package unnamed

/** The home banner: a well-rated film or series. */
data class FeaturedItem(val id: Int, val name: String, val poster: String, val type: String)

/** An entry of the server's featured list (ep_11), as the home state holds it. */
typealias CustomFeaturedItem = flix.gratis.data.models.FeaturedContentItem
