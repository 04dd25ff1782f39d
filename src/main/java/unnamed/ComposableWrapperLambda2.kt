/*
 * Holds every argument of one WrappedComposable.render call so that the call can be run again
 * later. invoke treats its first argument as the Composer, reads the second as a number but does
 * not use it, and reruns render with the stored values and new flags.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableWrapperLambda2(
    @JvmField val modifier: UiModifier,
    @JvmField val header: Function2<Any?, Any?, Any?>,
    @JvmField val colors: ScreenSettings,
    @JvmField val trailing: Function2<Any?, Any?, Any?>,
    @JvmField val icon: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val elevation: Float,
    @JvmField val shape: WindowInsets2,
    @JvmField val textStyle: TextAppearance,
    @JvmField val changedFlags: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is forced on before update, so stored changed flags of 6 are passed in as 7.
        val flags = RecomposeFlags.update(changedFlags or 1)
        WrappedComposable.render(
            modifier,
            header,
            colors,
            trailing,
            icon,
            elevation,
            shape,
            textStyle,
            composer,
            flags
        )
        return Unit
    }
}
