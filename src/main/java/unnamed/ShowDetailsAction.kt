/*
 * Kind 0 sends Dismiss to the view model's listener if one is set. Any other kind returns the
 * negation of isActive().
 */
package unnamed

import kotlin.Unit

class ShowDetailsAction(private val viewModel: ShowDetailsViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                viewModel.listener?.onEvent(ShowDetailsEvent.Dismiss)
                Unit
            }
            else -> !viewModel.isActive()
        }
    }
}
