/*
 * Composable lambda that forwards the toggle arguments captured at construction to
 * androidx.compose.material3.a.a.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MaterialActionLambda(
    private val enabled: Boolean,
    private val onChange: (Boolean) -> Unit,
    private val state: Modifier,
    private val selected: Boolean,
    private val colors: ToggleColors,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The flags come from the constructor, not from changed, with bit 1 forced on. For
        // example, 4 becomes 5 before ChangedBits.p receives it.
        androidx.compose.material3.a.a(
            enabled,
            onChange,
            state,
            selected,
            colors,
            composer,
            ChangedBits.p(changedFlags or 1)
        )
    }
}
