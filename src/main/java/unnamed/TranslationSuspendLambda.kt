/*
 * Suspend function object that ignores both arguments and only calls viewModel.onFinished.
 */
package unnamed

class TranslationSuspendLambda(private val viewModel: ComposableScope) : suspend (EventScope, Float) -> Unit {
    override suspend operator fun invoke(scope: EventScope, delta: Float) {
        viewModel.onFinished.invoke()
        return Unit
    }
}
