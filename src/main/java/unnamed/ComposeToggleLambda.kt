/*
 * Acts as a composable lambda in one of two forms, chosen by constructor. Kind 0 returns the
 * receiver Modifier with a remembered draw-behind block. Any other kind renders a button through
 * ButtonRenderer and returns Unit.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

class ComposeToggleLambda private constructor(private val kind: Int, private val enabled: Boolean, private val payload: Any) :
    Function3<Any, Composer, Int, Any> {

    constructor(enabled: Boolean, function: () -> Unit) :
            this(0, enabled, function)

    constructor(clickAction: ClickAction, enabled: Boolean) :
            this(1, enabled, clickAction)

    @OptIn(InternalComposeApi::class)
    override fun invoke(receiver: Any, composer: Composer, i2: Int): Any = when (kind) {
        0 -> {
            composer.startReplaceGroup(-196777734)
            val color = composer.consume(LocalColors).value

            val function = payload as () -> Unit
            // The non-short-circuit or makes every changed() call run, so the composer records all
            // three keys on each recomposition.
            val z2 = composer.changed(color) or composer.changed(function) or composer.changed(enabled)
            var rememberedValue = composer.rememberedValue()
            // A new PressableState is built only on first composition or when color, function or
            // enabled changed; otherwise the remembered one is reused.
            if (z2 || rememberedValue == Composer.Empty) {
                rememberedValue = PressableState(color, function, enabled)
                composer.updateRememberedValue(rememberedValue)
            }

            val lr1 = (receiver as Modifier).drawBehind(rememberedValue as DrawScope.() -> Unit)

            composer.endReplaceGroup()
            lr1
        }

        else -> {
            // Only the bits of i2 kept by the mask 14 are forwarded, or-ed with a fixed flag
            // value.
            ButtonRenderer.render(receiver as RenderScope, null, enabled, payload as ClickAction, null, null, 0f, 0f, composer, i2 and 14 or 100663296)
            Unit
        }
    }

}
