/*
 * Holds the arguments of one ButtonContent call and replays that call with the given Composer
 * whenever it is invoked as a two-argument lambda.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val modifier: Modifier,
    val content: Function2<Composer, Int, Unit>,
    val trailing: Function2<Composer, Int, Unit>,
    val style: ContentOwnerC,
    val bgColor: Long,
    val borderColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val shape: BrushHolder,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The Int passed to invoke is ignored; the stored flags with bit 0 set go through
        // updateChangedFlags instead.
        val newChanged = updateChangedFlags(changed or 1)
        ButtonKt.ButtonContent(modifier, content, trailing, style, bgColor, borderColor, textColor, iconColor, shape, p1, newChanged)
    }
}
