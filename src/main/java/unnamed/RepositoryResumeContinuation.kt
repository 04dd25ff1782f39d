/*
 * Calls requestPasswordReset with null and returns the repository's Result unchanged.
 */
package unnamed

suspend fun AuthRepository.resumeRequestPasswordReset(): Result<Unit> =
    this.requestPasswordReset(null)
