/*
 * Holds the arguments for a bottom sheet drag handle so it can be called later as a parameterless
 * composable, forwarding each stored value unchanged to the renderer.
 */
package unnamed

import androidx.compose.runtime.Composable

class ParamsLambda(
    private val renderer: MultiRoleHelper,
    private val state: lr2,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val style: ContentOwnerC,
    private val seed: Long,
) {

    @Composable
    operator fun invoke() {
        renderer.BottomSheetDragHandle(
            state = state,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd,
            style = style,
            seed = seed,
        )
    }
}
