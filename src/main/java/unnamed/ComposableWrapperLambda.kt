/*
 * Packs a composable call and its captured arguments into a two-argument function that can be
 * called again later with a Composer and an int, whose int is read and discarded. The public
 * constructor chosen fixes kind. The six slots from first to sixth hold either the visibility
 * animation arguments for kind 0 or the values passed to content.render for kind 1.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableWrapperLambda private constructor(
    val kind: Int,
    val content: BrushHolder,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 1: the six values are passed unchanged to content.render, together with the composer.
     */
    constructor(
        content: BrushHolder,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changed: Int
    ) : this(1, content, first, second, third, fourth, fifth, sixth, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val transition = first as VisibilityTransition
                val visible = second as Function1<*, *>
                val modifier = third as UiModifier
                val enter = fourth as EnterSpec
                val exit = fifth as ExitSpec
                val shouldDispose = sixth as Function2<*, *, *>
                // Here bit 1 is set before updateFlags is applied, while kind 1 sets it after; the
                // result goes in as the flags argument.
                val flags = ChangedFlagsUtil.updateFlags(changed or 1)
                androidx.compose.animation.a.a(transition, visible, modifier, enter, exit, shouldDispose, content, composer, flags)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ChangedFlagsUtil.updateFlags(changed) or 1
                content.render(first, second, third, fourth, fifth, sixth, composer, flags)
                return Unit
            }
        }
    }

    /**
     * Kind 0: the transition arguments fill first to sixth in order, and content is passed last to
     * the animation call.
     */
    constructor(
        transition: VisibilityTransition,
        visible: Function1<*, *>,
        modifier: UiModifier,
        enter: EnterSpec,
        exit: ExitSpec,
        shouldDispose: Function2<*, *, *>,
        content: BrushHolder,
        changed: Int
    ) : this(0, content, transition, visible, modifier, enter, exit, shouldDispose, changed)
}
