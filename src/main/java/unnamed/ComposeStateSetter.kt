/*
 * One callback class whose branch is picked by mode. Depending on mode, it stores a copied
 * Configuration, a chosen toggle value or a list into state, applies a function held in state,
 * draws a line along the bottom, or passes a packed offset to a function held in state. Every
 * branch except mode 2 needs a non-null state.
 */
package unnamed

import android.content.res.Configuration

class ComposeStateSetter(
    val mode: Int,
    val state: MutableBooleanState?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val srcConfig = p1 as Configuration
                // Stores a copy, so later changes to the incoming Configuration object don't alter
                // the stored value.
                val newConfig = Configuration(srcConfig)
                state!!.value = newConfig
                return Unit
            }
            1 -> {
                val values = p1 as ToggleValues
                val selected = if (values.useSecond) values.second else values.first
                state!!.value = selected
                return Unit
            }
            2 -> {
                val list = p1 as List<*>
                // If state is null, the list is dropped without error.
                state?.value = list
                return Unit
            }
            3 -> {
                val index = (p1 as Number).toFloat()
                val function = state!!.value as Function1<Float, Float>
                // The only branch that returns the function's own result instead of Unit.
                return function.invoke(index)
            }
            4 -> {
                val scope = p1 as DrawScopeRef
                scope.drawContent()
                val w = scope.toPx((state!!.value as TransitionState).strokeWidth)
                val cWidth = scope.canvasScope

                // Line along the bottom edge, inset by half the stroke width
                val left = PackedBounds.height(cWidth.size()) - w / 2.0f

                // The line spans x 0 to the full canvas width at that same y.
                DrawUtils.drawRoundRectDefaults(
                    scope,
                    (state.value as TransitionState).color,
                    OffsetValue.packFloatPair(0.0f, left),
                    OffsetValue.packFloatPair(
                        PackedBounds.width(cWidth.size()),
                        left
                    ),
                    w,
                    0.0f,
                    496
                )
                return Unit
            }
            else -> {
                // The raw packed value is wrapped in a new PackedOffset before being passed on.
                val size = (p1 as PackedOffset).packedValue
                val function = state!!.value as Function1<PackedOffset, Unit>
                function.invoke(PackedOffset(size))
                return Unit
            }
        }
    }
}
