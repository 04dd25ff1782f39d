/*
 * Fetches the Top 10 series; a failed response, missing data or any thrown Exception yields an
 * empty list, so callers never receive a failed Result.
 */
package unnamed

import flix.gratis.data.models.Top10Item
import kotlinx.coroutines.CoroutineScope

/** Dados da seção Top 10. Lida com fallback em erro. */
class Top10SeriesLoader(val owner: ApiRepository) : suspend (CoroutineScope) -> Result<List<Top10Item>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<Top10Item>> = try {
        val response = owner.apiService.getTop10Series()
        Result.success(if (response.success) response.data ?: emptyList() else emptyList())
    } catch (e: Exception) { e.message; Result.success(emptyList()) }
}
