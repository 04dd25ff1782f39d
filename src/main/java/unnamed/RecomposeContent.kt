/*
 * Holds every argument of one ButtonContent call so that call can be replayed with the composer
 * handed in later. The force argument is ignored; the stored changed flags get bit 0 set before
 * updateChangedFlags.
 */
package unnamed

// Calls ButtonContent again with the captured arguments when its group is recomposed.
class RecomposeContent(
    val content: ComposableScope,
    val modifier: UiModifier,
    val enabled: Boolean,
    val interactionSource: ClickAction,
    val colors: Setter,
    val startIcon: BrushHolder,
    val endIcon: BrushHolder,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ButtonContent(
            content,
            modifier,
            enabled,
            interactionSource,
            colors,
            startIcon,
            endIcon,
            composer,
            RecomposeFlags.updateChangedFlags(changed or 1)
        )
    }
}
