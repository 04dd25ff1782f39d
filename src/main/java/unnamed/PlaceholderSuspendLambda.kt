package unnamed

/**
 * caseId is stored but never changes what invoke does.
 */
class PlaceholderSuspendLambda(
    private val caseId: Int
) {

    // Every variant is an empty default handler.
    suspend fun invoke(scope: Any, value: Any) {
        when (this.caseId) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
