package unnamed

/** Dados da seção Top 10. Lida com fallback em erro. */
class Top10SeriesLoader(val owner: ApiRepository) : suspend (CoroutineScope) -> Result<List<Any?>> {
    /**
     * Failures and unsuccessful responses both give an empty success, so callers never receive a
     * failed Result.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<List<Any?>> = try {
        val response = owner.apiService.getTop10Series()
        Result.success(if (response.success) response.data ?: emptyList() else emptyList())
    } catch (e: Exception) { e.message; Result.success(emptyList()) }
}
