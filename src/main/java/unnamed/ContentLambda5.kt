/*
 * Holds a renderer, nine stored arguments and a flags value. When the composer calls it, it passes
 * all nine arguments and that composer to renderer.render.
 */
package unnamed

class ContentLambda5(
    private val renderer: ComposableContent,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is not used. The stored flags go through updateFlags, and
        // then bit 0 is set, so the value passed on is always odd.
        val flagged = ChangedFlagsUtil.updateFlags(this.flags) or 1
        renderer.render(
            this.arg1,
            this.arg2,
            this.arg3,
            this.arg4,
            this.arg5,
            this.arg6,
            this.arg7,
            this.arg8,
            this.arg9,
            composer,
            flagged
        )
    }
}
