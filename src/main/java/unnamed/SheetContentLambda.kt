/*
 * Re-invokes SheetScaffold.sheet with every argument captured at construction, taking the composer
 * from p1 and passing flags produced by RecomposeFlags.updateChangedFlags.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SheetContentLambda(
    @JvmField val flags: Int,
    @JvmField val modifier: UiModifier,
    @JvmField val color: Long,
    @JvmField val contentColor: Long,
    @JvmField val elevation: Float,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val shape: ComposableContent,
    @JvmField val border: ComposableContent,
    changed: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * p1 must be a Composer and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val updatedFlags = RecomposeFlags.updateChangedFlags(14180785)
        SheetScaffold.sheet(flags, modifier, color, contentColor, elevation, content, shape, border, composer, updatedFlags)
    }
}
