/*
 * Recomposition callback that replays one ComposeSurfaceHelpers.render call with the captured
 * arguments and the Composer it is given.
 */
package unnamed

class RenderWrapperLambda(
    val key: Int,
    val content: Function3<*, *, *, Unit?>,
    val style: UiModifier,
    val startOffset: Long,
    val endOffset: Long,
    val height: Float,
    val background: ComposableContent,
    val foreground: ComposableContent,
    val shape: ShapeHolder,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The lowest bit of changedFlags is forced on before ChangedBits.update, and the incoming
     * changed value is not used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeSurfaceHelpers.render(
            key, content, style, startOffset, endOffset,
            height, background, foreground, shape,
            composer, ChangedBits.update(changedFlags or 1)
        )
    }
}
