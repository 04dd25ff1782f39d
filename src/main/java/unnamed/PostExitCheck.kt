package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Mode 0 tells whether both the current and the target state of [transitionData] are
 * [VisibilityPhase.PostExit]; any other mode returns [EnterExitAnimation.currentValue].
 */
class PostExitCheck(
    transitionData: EnterExitAnimation,
    mode: Int,
) : Lambda<Any?>(0), () -> Any? {
    @JvmField val mode: Int = mode
    @JvmField val transitionData: EnterExitAnimation = transitionData

    override fun invoke(): Any? {
        val mode = this.mode
        val transitionData = this.transitionData
        when (mode) {
            0 -> {
                val current = transitionData.transition.currentState()
                val postExit = VisibilityPhase.PostExit
                // Both must match: a target of PostExit alone still allows an exit animation in
                // progress. Only a finished exit that is not being reversed returns true.
                return current == postExit && transitionData.targetState.value == postExit
            }
            else -> return transitionData.currentValue()
        }
    }
}
