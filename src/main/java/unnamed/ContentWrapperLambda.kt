/*
 * Holds a modifier, content and flags so that ContentWrappers.wrap can be called later with
 * whichever composer invokes it.
 */
package unnamed

class ContentWrapperLambda(
    @JvmField val modifier: UiModifier,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored changedFlags, with bit 0 set, go through
        // updateChanged instead.
        ContentWrappers.wrap(
            modifier,
            content,
            composer,
            RecomposeFlags.updateChanged(changedFlags or 0b00000001),
            defaultFlags
        )
    }
}
