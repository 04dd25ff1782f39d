/*
 * Compose ripple indication: each composition resolves a color (the stored one or a
 * theme-dependent fallback) and an alpha choice, wraps both in state and remembers one created
 * instance. equals and hashCode compare bounded, radius and color, so an equal indication passed
 * again keeps the remembered instance rather than creating a new one.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView

class RippleIndication(
    val bounded: Boolean,
    val radius: Float,
    val color: MutableBooleanState<i80>
) : lx1 {
    @Composable
    override fun rememberIndication(interactionSource: ContentOwnerA): ContentOwnerX {
        // The theme's a value decides both the fallback color and the alpha choice below.
        val theme = ly3.a.current
        // 16L marks an unspecified color, so the theme supplies one
        val resolvedColor = if (color.value.a != 16L) {
            color.value.a
        } else {
            // If theme.a is 0, the color comes from cg0.a.current; otherwise it falls back to
            // Color.Black.
            when (theme.a) {
                0 -> cg0.a.current.a
                else -> {
                    val fallback = Color.Black
                    f4.N(fallback)
                    fallback
                }
            }
        }
        val colorState = fq3.q(i80(resolvedColor))
        // A nonzero theme picks ly3.b when f4.N(Color.Black) exceeds 0.5, else ly3.c.
        val rippleAlpha = when (theme.a) {
            0 -> wm7.I
            else -> if (f4.N(Color.Black) > 0.5) ly3.b else ly3.c
        }
        val alphaState = fq3.q(rippleAlpha)
        val group = my3.b(LocalView.current)
        // bounded, radius and both state objects are captured only when the interaction source, an
        // unequal indication or the view group changes; otherwise the earlier instance is
        // returned.
        val instance = remember(interactionSource, this, group) {
            dg(bounded, radius, colorState, alphaState, group)
        }
        s01.f(instance, interactionSource, InteractionEffect(interactionSource, instance, null, 0))
        return instance
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndication) return false
        // radius is compared through xw0.a, while bounded and color use plain equality.
        return bounded == other.bounded && xw0.a(radius, other.radius) && color == other.color
    }

    override fun hashCode(): Int {
        // Folds the same three fields equals compares, using 31 as the multiplier.
        val result = bounded.hashCode() * 31
        return color.hashCode() + n30.c(radius, result, 31)
    }
}
