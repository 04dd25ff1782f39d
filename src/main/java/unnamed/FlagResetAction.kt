/*
 * Zero-argument callback that sets the target's visible flag to false and returns Unit; every
 * variant value takes the same path.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FlagResetAction(
    @JvmField val variant: Int,
    @JvmField val target: ToggleState,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                target.visible = false
                return Unit
            }
            else -> {
                target.visible = false
                return Unit
            }
        }
    }
}
