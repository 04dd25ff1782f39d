package unnamed

/**
 * Callable as a predicate; source.filter is read on every call, not captured when built.
 */
class PredicateLambda(
    val source: FilterHolder,
    val kind: Int,
) : (FilterInput) -> Boolean {
    override fun invoke(input: FilterInput): Boolean {
        // Every kind runs the same check; an undecided match counts as a pass.
        return when (kind) {
            0 -> {
                return FilterMatcher.matches(input, source.filter) ?: true
            }

            else -> {
                return FilterMatcher.matches(input, source.filter) ?: true
            }
        }
    }
}
