/*
 * Holds three coroutine effect bodies in one class, and index picks which one runs. The fields are
 * untyped and cast inside each branch, so the caller must pass arguments whose types match the
 * chosen index. Index 0 starts two collectors, index 1 finishes a settled navigation transition,
 * and any other index resets a screen's loading state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Three effect bodies sharing one class; index selects which one runs
class StateUpdateCoroutine(private val subject: Any?, private val first: Any?, private val second: Any?, private val third: Any?, private val index: Int) {

    /**
     * This constructor fixes index 0 and leaves subject null, which branch 0 never reads.
     */
    constructor(target: ObservedTarget, primary: PrimarySource, secondary: SecondarySource) : this(null, target, primary, secondary, 0)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
    when (index) {
        0 -> {
            val target = first as ObservedTarget
            // With UNDISPATCHED, each child runs on the calling thread until its first suspension,
            // before launch returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { target.execute(second as PrimarySource) }
            scope.launch(start = CoroutineStart.UNDISPATCHED) { target.collectList(third as SecondarySource) }
        }
        1 -> {
            val zIndices = first as MutableMap<Any?, Any?>
            val transition = subject as AnimatedTransition
            val targetState = transition.targetState
            // This runs only once the transition has settled on its target.
            if (transition.transitionState.currentState() == targetState.value) {
                for (item in (second as ReadableState<List<BackStackEntry>>).value) {
                    (third as DestinationNavigator).navigatorState().markTransitionComplete(item)
                }
                // Drop every entry except the one of the target destination
                for ((key, _) in zIndices.filterKeys { it != (targetState.value as BackStackEntry).id }) {
                    // filterKeys builds a copy, so removing from zIndices during the loop is
                    // allowed; for keys a, b, c with target b, both a and c are removed.
                    zIndices.remove(key)
                }
            }
        }
        else -> {
            // This branch acts only while loading: it clears the string, sets the flag, and then
            // turns off isLoading through copy.
            if ((subject as ScreenUiState).isLoading) {
                (second as StateHolder<String>).value = ""
                (third as StateHolder<Boolean>).value = true
                val uiState = (first as ScreenViewModel).uiState
                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }
} }
