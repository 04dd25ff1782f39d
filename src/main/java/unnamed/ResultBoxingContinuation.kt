/*
 * Suspends until the given repository's logout call returns, then returns its result.
 */
package unnamed

internal suspend fun ResultBoxingContinuation(owner: ApiRepository) = owner.logout()
