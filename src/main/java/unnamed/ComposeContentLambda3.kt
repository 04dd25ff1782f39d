/*
 * Two-argument composable callback that forwards its three captured values and its modifier: kind
 * 0 goes to ComposeUtils.panel and any other kind to ClickableComposables.clickableBox. Each value
 * is cast to the type its target expects, so the constructor must receive them in that order.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeContentLambda3(
    val first: Any?,
    val modifier: UiModifier,
    val second: Any?,
    val third: Any?,
    changed: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val ui = composer as Composer
                (changed as Number).toInt()
                // The incoming changed value is cast but not used; the flags passed on come only
                // from ChangedFlags.update.
                val newChanged = ChangedFlags.update(433)
                ComposeUtils.panel(
                    first as PanelState,
                    modifier,
                    second as PanelAlignment,
                    third as PanelContent,
                    ui,
                    newChanged
                )
            }
            else -> {
                val ui = composer as Composer
                (changed as Number).toInt()
                val newChanged = ChangedFlags.update(1)
                ClickableComposables.clickableBox(
                    first as Function0<*>,
                    modifier,
                    second as ClickableStyle,
                    third as Function2<*, *, *>,
                    ui,
                    newChanged
                )
            }
        }
    }
}
