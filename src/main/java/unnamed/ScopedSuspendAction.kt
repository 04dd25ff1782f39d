/*
 * Suspend function that packs its five captured values into an ActionLambda and passes it to
 * CoroutineHelper.runScoped.
 */
package unnamed

class ScopedSuspendAction(
    val scope: Any?,
    val flag: Any?,
    val receiver: ActionOwner,
    val provider: ScopeHolder,
    val activator: Float
) : suspend () -> Unit {
    override suspend fun invoke() {
        val runnable = ActionLambda(scope, flag, receiver, provider, activator)
        CoroutineHelper.runScoped(runnable)
    }
}
