/*
 * Draws the node's content first, then draws the shape held in layerRef shifted by the padding's
 * left and top offsets. The translation is undone in finally, so later drawing on the same canvas
 * is not left offset even if drawShape throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TranslatedDrawLambda(
    private val padding: BoundsRect,
    private val layerRef: Ref.ObjectRef<ShapePath>,
    private val durationNanos: Long,
    private val style: PaintStyle,
) : (DrawReceiver) -> Unit {

    override fun invoke(drawReceiver: DrawReceiver) {
        val scope = drawReceiver as NodeDrawScope
        scope.drawContent()
        val originX = padding.left
        val originY = padding.top
        val canvasState = scope.canvasState
        val systemBars = canvasState.context.transform as SystemBarsHelper
        systemBars.translate(originX, originY)
        try {
            DrawUtils.drawShape(
                scope,
                layerRef.element,
                durationNanos,
                0L,
                0.0f,
                style,
                0,
                890
            )
        } finally {
            val systemBars2 = canvasState.context.transform as SystemBarsHelper
            systemBars2.translate(-originX, -originY)
        }
    }
}
