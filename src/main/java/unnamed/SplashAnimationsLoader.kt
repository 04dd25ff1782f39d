/*
 * Loads splash animation URLs by reading the url of each map in the response's animations list. It
 * never reports failure: an unsuccessful response, missing data or a thrown exception all yield an
 * empty list.
 */
package unnamed

class SplashAnimationsLoader(private val repository: ServiceContainer) {

    suspend fun loadSplashAnimations(): Result<List<String>> {
        return try {
            val response = repository.apiService.getSplashAnimations()
            if (response.success && response.data != null) {
                val animationsRaw = response.data["animations"]
                val animations = if (animationsRaw is List<*>) {
                    // Entries that are not maps, or whose url is not a String, are dropped, so
                    // [{url: "a"}, "x", {url: 5}] gives ["a"].
                    animationsRaw.mapNotNull { item ->
                        when (item) {
                            is Map<*, *> -> item["url"] as? String
                            else -> null
                        }
                    }
                } else emptyList()
                Result.success(animations)
            } else {
                Result.success(emptyList())
            }
        } catch (e: Exception) {
            // Any failure falls back to an empty animation list.
            Result.success(emptyList())
        }
    }
}
