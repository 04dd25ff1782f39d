/*
 * Chooses a repository call by stream type and reduces its result to the URL string; an unknown
 * type or a thrown exception becomes a failed Result.
 */
package unnamed

import flix.gratis.data.models.StreamUrl

fun resolveStreamUrl(
    id: Int,
    repository: StreamRepository,
    type: String,
): suspend TaskScope.() -> Result<String> = {
    try {
        val result: Result<StreamUrl> = when (type) {
            "live" -> repository.getEpisodeDetails(id, null)
            "vod" -> repository.toggleFavorite(id, null)
            "series" -> repository.updateRating(id, null)
            else -> Result.failure(Exception("Tipo de stream inválido"))
        }
        // A failure from the repository passes through unchanged.
        result.map { it.url }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
