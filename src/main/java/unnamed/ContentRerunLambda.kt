/*
 * Packs the arguments of one IndicatorContent.render call into a (Composer, Int) function, and
 * each invoke renders again with the stored values and the composer it receives.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentRerunLambda(
    @JvmField val content: () -> Unit,
    @JvmField val modifier: UiModifier,
    @JvmField val duration: Long,
    @JvmField val progress: Float,
    @JvmField val color: Long,
    @JvmField val borderWidth: Int,
    @JvmField val indicatorHeight: Float,
    defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from a fixed constant, so every invoke passes the same value.
        val newChanged = ChangedFlagsUtil.updateChangedFlags(3505) // Forçar recomposição
        IndicatorContent.render(
            content, modifier, duration, progress, color, borderWidth,
            indicatorHeight, composer, newChanged
        )
    }
}
