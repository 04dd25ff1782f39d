/*
 * Re-invokes theme.content with the captured arguments and the given composer. It passes
 * changedBits with its lowest bit set, run through ChangedBits.updateChangedFlags, and passes
 * changedBits2 unchanged.
 */
package unnamed

class StyledContentLambda(
    val theme: Alignments,
    val enabled: Boolean,
    val checked: Boolean,
    val shape: ContentOwner,
    val modifier: UiModifier,
    val interactionSource: TextStyleData,
    val textStyle: ContainerStyle,
    val elevation: Float,
    val borderWidth: Float,
    val changedBits: Int,
    val changedBits2: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val f = ChangedBits.updateChangedFlags(changedBits or 1)
        theme.content(enabled, checked, shape, modifier, interactionSource, textStyle, elevation, borderWidth, composer, f, changedBits2)
        return Unit
    }
}
