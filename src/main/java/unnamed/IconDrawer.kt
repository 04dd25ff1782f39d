/*
 * Holds one of two payloads, chosen by the private mode. The first public constructor stores a
 * composable for invokeBackHandler, and the second stores a ClickAction for invokeDraw.
 */
package unnamed

import androidx.compose.runtime.Composable

class IconDrawer private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val content: Any,
) {
    constructor(flag: Boolean, content: @Composable () -> Unit, changed: Int) : this(0, flag, content)

    constructor(clickAction: ClickAction, flag: Boolean) : this(1, flag, clickAction)

    @Composable
    fun invokeBackHandler() {
        CommonUtils2.BackHandler(flag, content as @Composable () -> Unit)
    }

    fun DrawingScope.invokeDraw(offset: PackedOffset) {
        // This works only on instances built from the ClickAction constructor; on the others the
        // cast throws ClassCastException.
        val action = content as ClickAction
        val renderer = ButtonRenderer.DEFAULT
        DrawingScope.drawCircleDefaults(
            this,
            action.colorFor(flag, true),
            this.toPx(4.0f) / 2.0f,
            offset.packedValue,
            null,
            120
        )
    }
}
