package unnamed

// Moves one step back (direction 0) or forward, only while the target index stays in range.
class PagerStepLambda(
    val direction: Int,
    val pager: IndexProvider,
) : (suspend (CoroutineHost) -> Unit) {
    /**
     * Any nonzero direction moves forward. Example: with count 5, forward does nothing at index 4
     * and back does nothing at 0.
     */
    override suspend fun invoke(scope: CoroutineHost) {
        if (direction == 0) {
            if (pager.currentIndex() - 1 >= 0) pager.moveTo(pager.currentIndex() - 1)
        } else {
            if (pager.currentIndex() + 1 < pager.count()) pager.moveTo(pager.currentIndex() + 1)
        }
    }
}
