/*
 * Stores the arguments of one ComposableContent.render call as a (Composer, Int) function, and
 * each invoke renders again with those arguments and the composer it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableRerunLambda(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: UiModifier,
    @JvmField val checked: Boolean,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val backgroundColor: Long,
    @JvmField val textColor: Long,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags passed on come from the stored changed value with its lowest bit set, e.g. 4
        // becomes 5.
        val newChanged = ChangedFlagsUtil.updateChangedFlags(changed or 1) // Forçar recomposição
        ComposableContent.render(
            enabled, onClick, modifier, checked, content,
            backgroundColor, textColor, composer, newChanged,
            defaults
        )
    }
}
