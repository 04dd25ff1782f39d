/*
 * Wraps one of two composable bodies, chosen by kind, in an object of the plain type (Composer,
 * Int) -> Unit.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StyledContentLambda2(val size: Long, val content: Any?, val kind: Int) : (Composer, Int) -> Unit {

    /**
     * kind 0 requires content to be a Modifier, and any other kind requires a composable lambda; a
     * mismatch throws ClassCastException when body runs.
     */
    private val body: @Composable () -> Unit = {
        if (kind == 0) {
            val topContent = content as Modifier
            val topSize = size
            // With a specified size, the modifier and the size as minimums go to a centring Box
            // around StyledContent(); otherwise the modifier goes to StyledContent itself.
            if (topSize != UNSPECIFIED_SIZE) {
                // packed DpSize: width in the high 32 bits, height in the low 32 bits
                val width = Float.fromBits((topSize ushr 32).toInt()).dp
                val height = Float.fromBits(topSize.toInt()).dp
                Box(
                    modifier = topContent.sizeIn(minWidth = width, minHeight = height),
                    contentAlignment = Alignment.Center
                ) { StyledContent() }
            } else {
                StyledContent(topContent)
            }
        } else {
            val state = rememberContentState()
            StyledContentHost(size, state) { (content as @Composable () -> Unit)() }
        }
    }

    /**
     * Casts body to the function type this class implements and forwards composer and changed
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private companion object {
        // DpSize.Unspecified as a packed value
        const val UNSPECIFIED_SIZE = 0x7FC000007FC00000L
    }
}
