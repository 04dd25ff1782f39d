/*
 * Captures a color, content lambda and flags as a composable lambda that renders PreviewContent,
 * ignoring the caller's changed value.
 */
package unnamed

class ComposableContentLambda2(
    val packedColor: Long,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PreviewContent.render(packedColor, content, composer, ChangedFlagsUtil.forceChanged(changedFlags or 1), )
    }
}
