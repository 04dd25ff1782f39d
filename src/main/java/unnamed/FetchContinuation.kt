/*
 * Suspending callable that returns the untyped result of AuthRepository.createProfile called with
 * null and false arguments.
 */
package unnamed

class FetchContinuation(
    private val owner: AuthRepository
) {
    suspend operator fun invoke(): Any {
        return owner.createProfile(null, null, false, null)
    }
}
